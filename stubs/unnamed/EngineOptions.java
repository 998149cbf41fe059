// Stand-in for Google Mobile Ads SDK internal web-view options.
package unnamed;

public final class EngineOptions {
}
