/*
 * Copies the app's view ids from its generated R class into constants with the same names, so this
 * module's code reads all of them through this one class.
 */
package app.camera;

import com.telsalix.cameraorpcts.R;

/** The app's id resources under the names this module reads. */
public final class IdResources {
    /**
     * Each value is the matching R.id field, so a view looked up with it is the one the layout
     * declares. The names keep alphabetical order, and a new id goes in its place under its R
     * name. Renaming or removing an id in the layouts stops this class from compiling until it is
     * changed here too.
     */
    public static final int btn_agree = R.id.btn_agree;
    public static final int btn_disagree = R.id.btn_disagree;
    public static final int content = R.id.content;
    public static final int img_aicolor = R.id.img_aicolor;
    public static final int img_back = R.id.img_back;
    public static final int img_bg = R.id.img_bg;
    public static final int img_camera = R.id.img_camera;
    public static final int img_content = R.id.img_content;
    public static final int img_create = R.id.img_create;
    public static final int img_empty = R.id.img_empty;
    public static final int img_filter = R.id.img_filter;
    public static final int img_liji_create = R.id.img_liji_create;
    public static final int img_save = R.id.img_save;
    public static final int img_texiao = R.id.img_texiao;
    public static final int iv_make = R.id.iv_make;
    public static final int iv_my_zuoping = R.id.iv_my_zuoping;
    public static final int ll_about_us = R.id.ll_about_us;
    public static final int ll_bottom_tab = R.id.ll_bottom_tab;
    public static final int ll_disanfang = R.id.ll_disanfang;
    public static final int ll_empty = R.id.ll_empty;
    public static final int ll_fuwu = R.id.ll_fuwu;
    public static final int ll_tab_main = R.id.ll_tab_main;
    public static final int ll_tab_mine = R.id.ll_tab_mine;
    public static final int ll_yijian = R.id.ll_yijian;
    public static final int ll_yinsi = R.id.ll_yinsi;
    public static final int pager_content = R.id.pager_content;
    public static final int recycler_content = R.id.recycler_content;
    public static final int titleView = R.id.titleView;
    public static final int tv_title = R.id.tv_title;

    /**
     * Private constructor: the class only holds constants and is never created.
     */
    private IdResources() {
    }
}
