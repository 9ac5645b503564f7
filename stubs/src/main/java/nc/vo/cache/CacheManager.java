// Stand-in for the ERP client's cache manager: one in-memory cache per region name.
package nc.vo.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import nc.vo.cache.config.CacheConfig;

public class CacheManager {
	private static final CacheManager INSTANCE = new CacheManager();

	private final Map<String, ICache> caches = new ConcurrentHashMap<>();

	public static CacheManager getInstance() {
		return INSTANCE;
	}

	public ICache getCache(CacheConfig config) {
		return caches.computeIfAbsent(config.getRegionName(), name -> new ICache());
	}
}
