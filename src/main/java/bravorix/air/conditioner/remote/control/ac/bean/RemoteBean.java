/*
 * LitePal entity for saved remotes. Extending LitePalSupport lets each instance save itself, with
 * the private fields as its columns. Callers build a remote with the five-argument constructor,
 * and lastTemp and lastWind keep their -1 defaults until set.
 */
package bravorix.air.conditioner.remote.control.ac.bean;

import org.litepal.crud.LitePalSupport;

/**
 * A saved remote: one row per remote, matched on createTime, the timestamp it was saved at.
 * color picks the icon (1 orange .. 6 red); path is the chosen code-set file; lastTemp and
 * lastWind are -1 until the remote screen stores them.
 */
public class RemoteBean extends LitePalSupport {
    private String createTime;
    private String name;
    private int color;
    private String brand;
    private String path;
    private int lastTemp = -1;
    private int lastWind = -1;

    /**
     * Leaves every field at its default: the strings null, color 0, and lastTemp and lastWind -1.
     */
    public RemoteBean() {
    }

    public RemoteBean(String createTime, String name, int color, String brand, String path) {
        this.createTime = createTime;
        this.name = name;
        this.color = color;
        this.brand = brand;
        this.path = path;
    }

    /**
     * createTime and brand have no setters, so in this class they are fixed by the constructor.
     */
    public String getCreateTime() {
        return createTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public String getBrand() {
        return brand;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getLastTemp() {
        return lastTemp;
    }

    public void setLastTemp(int lastTemp) {
        this.lastTemp = lastTemp;
    }

    public int getLastWind() {
        return lastWind;
    }

    public void setLastWind(int lastWind) {
        this.lastWind = lastWind;
    }
}
