// Stand-in for com.google.android.datatransport.Priority.
package unnamed;

public enum Priority {
    DEFAULT, VERY_LOW, HIGHEST
}
