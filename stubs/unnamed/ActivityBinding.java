// Stand-in for UMP consent activity binding (the screen object and its activity).
package unnamed;

public class ActivityBinding {
    public Object screen;
    public Object activity;
}
