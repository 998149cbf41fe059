// Stand-in for an unidentified library receiver of dates.
package unnamed;

import java.util.Date;

public interface DateSink {
    void accept(Date date);
}
