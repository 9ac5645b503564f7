// Stand-in for the ERP client's cache settings.
package nc.vo.cache.config;

public class CacheConfig {
	private String regionName;

	private int cacheType;

	public String getRegionName() {
		return regionName;
	}

	public void setRegionName(String regionName) {
		this.regionName = regionName;
	}

	public void setCacheType(int cacheType) {
		this.cacheType = cacheType;
	}
}
