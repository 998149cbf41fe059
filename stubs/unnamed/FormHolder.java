package unnamed;

/**
 * Stand-in for the consent SDK's form holder: formRef holds no form, so no consent form is ever
 * built.
 */
public final class FormHolder {
    public final Ref formRef = new Ref(18, null);
    public Lazy componentLazy;
}
