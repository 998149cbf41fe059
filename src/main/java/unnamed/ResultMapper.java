/*
 * Function that ignores its input, runs the owner's processor on the stored request and reports
 * the result to the owner's tracker before returning it.
 */
package unnamed;

import java.util.List;

public final class ResultMapper implements Function {
    public final int mode;
    public final RequestOwner owner;
    public final NestedMessage request;

    @Override
    public final Deferred apply(Object input) {
        Result result;
        // Both modes do the same work; mode 0 expects a Void input and any other mode a List, and
        // a mismatched input fails the cast.
        switch (this.mode) {
        case 0 :
            Void ignoredVoid = (Void)input;
            result = this.owner.processor.process(this.request);
            this.owner.tracker.track(15303, result);
            return result;
        default :
            List ignoredList = (List)input;
            result = this.owner.processor.process(this.request);
            this.owner.tracker.track(15303, result);
            return result;
        }
    }

    public ResultMapper(RequestOwner owner, NestedMessage request, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.request = request;
    }
}
