// Stand-in for Google Mobile Ads SDK internal evaluateJavascript support probe.
package unnamed;

public final class JsSupport {
    public static Boolean evaluateSupported;
}
