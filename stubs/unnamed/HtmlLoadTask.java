// Stand-in for Google Mobile Ads SDK internal HTML load task; loads nothing.
package unnamed;

public final class HtmlLoadTask implements Runnable {
    public HtmlLoadTask(JavascriptEngine engine, String html, int kind) {
    }

    @Override
    public void run() {
    }
}
