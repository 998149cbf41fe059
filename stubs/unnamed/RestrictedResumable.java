// Stand-in for kotlin's RestrictedContinuationImpl wrapper (completion with the empty context).
package unnamed;

public final class RestrictedResumable extends BaseResumable {
    public RestrictedResumable(Resumable completion) {
        super(completion);
    }
}
