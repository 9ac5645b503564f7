// Stand-in for the ERP client's cache region.
package nc.vo.cache;

public interface ICache {
	Object get(Object key);

	void put(Object key, Object value);
}
