/*
 * Returns the cache region named EXPORT_FIELDS_CACHE, where ExportDataDialog stores the fields
 * chosen for each billmark.
 */
package u8c.ui.excel;

import nc.vo.cache.CacheManager;
import nc.vo.cache.ICache;
import nc.vo.cache.config.CacheConfig;

public class ExportDataCache {
	public ICache getExportFieldsCache() {
		CacheConfig cacheConfig = new CacheConfig();
		cacheConfig.setRegionName("EXPORT_FIELDS_CACHE");
		cacheConfig.setCacheType(4);
		return CacheManager.getInstance().getCache(cacheConfig);
	}
}
