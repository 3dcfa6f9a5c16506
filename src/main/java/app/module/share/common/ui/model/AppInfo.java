/*
 * One share target: package name, activity name and label, set once in the constructor and only
 * read afterwards. There are no null checks and no equals or hashCode, so two instances with equal
 * fields stay distinct.
 */
package app.module.share.common.ui.model;

/**
 * An app's sharing screen: its package, activity and label.
 */
public final class AppInfo {
    private final String packageName;
    private final String activityName;
    private final String label;

    public AppInfo(String packageName, String activityName, String label) {
        this.packageName = packageName;
        this.activityName = activityName;
        this.label = label;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getLabel() {
        return label;
    }
}
