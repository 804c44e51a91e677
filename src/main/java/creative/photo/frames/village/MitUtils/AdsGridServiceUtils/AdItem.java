/*
 * Holds one advertised app's name, package name and icon string, each starting as an empty string,
 * plus a static list that the dialogs' parsers point at their current items.
 */
package creative.photo.frames.village.MitUtils.AdsGridServiceUtils;

import java.util.ArrayList;

public class AdItem {
    /**
     * Shared by all instances; setItems stores the given list itself, so entries added to it later
     * appear here too.
     */
    public static ArrayList<AdItem> items = new ArrayList<>();
    String appName = "";
    String packageName = "";
    String appIcon = "";

    public static ArrayList<AdItem> getItems() {
        return items;
    }

    public static void setItems(ArrayList<AdItem> items) {
        AdItem.items = items;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(String appIcon) {
        this.appIcon = appIcon;
    }
}
