// Stand-in for Glide's DiskCacheStrategy as a source generator sees it: which data sources may be cached.
package fetch;

import java.util.Set;

public class CachePolicy {
    public final Set<Object> cacheableSources;

    public CachePolicy(Set<Object> cacheableSources) {
        this.cacheableSources = cacheableSources;
    }

    public boolean isCacheable(Object dataSource) {
        return cacheableSources.contains(dataSource);
    }
}
