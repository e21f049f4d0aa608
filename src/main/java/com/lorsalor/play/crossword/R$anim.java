package com.lorsalor.play.crossword;

/**
 * Each constant is an animation resource ID that must match the app's packaged resource table, so
 * values cannot be renumbered independently.
 */
public final class R$anim {
    public static final int activity_hold_still=0x7f040000;
    public static final int activity_slide_in_from_bottom=0x7f040001;
    public static final int activity_slide_out_to_bottom=0x7f040002;
    public static final int decelerate_cubic=0x7f040003;
    public static final int dialog_enter=0x7f040004;
    public static final int dialog_exit=0x7f040005;
    public static final int umeng_fb_slide_in_from_left=0x7f040006;
    public static final int umeng_fb_slide_in_from_right=0x7f040007;
    public static final int umeng_fb_slide_out_from_left=0x7f040008;
    public static final int umeng_fb_slide_out_from_right=0x7f040009;
}
