/*
 * Serves as the one cell type for the tab editor. The same class is filled from three differently
 * shaped sources, and each sets only some fields, so an instance may have menuname set and name
 * null, or the reverse. PraticeModel and TabtitlesModel extend it, which lets one List<ItemEntity>
 * hold entries from every source. No equals or hashCode is defined, so lookups such as
 * List.remove(Object) or contains match by identity, not by id.
 */
package com.pririren.tianyuweishi.ui.practice.tabtitles;

/**
 * One menu entry of the user (a subject tab), as a cell of the channel editor's grids.
 * It comes from the tab list handed over as JSON (menuname, id, type), from the toplist reply and
 * from the usermenuList sections. type is the section code "hz", "ms", "hs" or "zsb".
 */
public class ItemEntity {

    /**
     * An int here, while SecondMenuEntity keeps its ids as Strings, so matching entries across the
     * two needs a conversion.
     */
    private int id;
    private String name;
    private String menuname;
    private String type;
    private int par_id;
    private String describe;
    private int status;
    /**
     * An int flag. A key missing from the reply leaves the Java default 0, which by
     * TabTitleModel's rule counts as offered.
     */
    private int is_hide;
    private String create_time;
    private String update_time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMenuname() {
        return menuname;
    }

    public void setMenuname(String menuname) {
        this.menuname = menuname;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getPar_id() {
        return par_id;
    }

    public void setPar_id(int par_id) {
        this.par_id = par_id;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIs_hide() {
        return is_hide;
    }

    public void setIs_hide(int is_hide) {
        this.is_hide = is_hide;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
}
