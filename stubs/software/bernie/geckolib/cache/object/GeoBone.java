// Stand-in for GeckoLib's GeoBone.
package software.bernie.geckolib.cache.object;

public record GeoBone(String name) {
    public String getName() {
        return name;
    }
}
