// Stand-in for the ERP client's cache region: an in-memory map.
package nc.vo.cache;

import java.util.concurrent.ConcurrentHashMap;

public class ICache extends ConcurrentHashMap<Object, Object> {
}
