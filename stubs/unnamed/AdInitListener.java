package unnamed;

/**
 * Stand-in for the ads SDK's OnInitializationCompleteListener that ScanListAct passes to
 * MobileAds.initialize; the stand-in SDK never calls it.
 */
public final class AdInitListener {
}
