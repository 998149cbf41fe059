// Stand-in for an unidentified library receiver of dates (gaps.md L13).
package unnamed;

import java.util.Date;

public interface DateSink {
    void accept(Date date);
}
