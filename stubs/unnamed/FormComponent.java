package unnamed;

/**
 * Stand-in for the consent SDK's form component (web view loader); the stand-in never creates
 * one.
 */
public final class FormComponent {
}
