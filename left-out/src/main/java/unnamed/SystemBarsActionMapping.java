/*
 * Builds a lookup table from SystemBarsAction ordinals to the case numbers 1 through 8, so switch
 * code can branch on a dense integer instead of the enum itself.
 */
package unnamed;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.core.baseActivities.SystemBarsAction;

public abstract class SystemBarsActionMapping
{
    /**
     * Indexed by ordinal. Any constant not assigned below keeps 0, which matches none of the
     * numbered cases.
     */
    public static final int[] $SwitchMap$com$ai$photo$enhancer$unblurphoto$photoclear$imageenhancer$core$baseActivities$SystemBarsAction;

    static
    {
        // Each assignment sits in its own try block, so a constant that is absent at run time and
        // raises NoSuchFieldError only leaves its slot at 0 while the rest of the table still
        // fills.
        int[] ordinals = new int[SystemBarsAction.values().length];
        try
        {
            ordinals[SystemBarsAction.SHOW_SYSTEM_BARS.ordinal()] = 1;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            ordinals[SystemBarsAction.SHOW_ALL.ordinal()] = 2;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            ordinals[SystemBarsAction.HIDE_STATUS_SHOW_NAV.ordinal()] = 3;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            ordinals[SystemBarsAction.HIDE_NAV_SHOW_STATUS.ordinal()] = 4;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            ordinals[SystemBarsAction.HIDE_SYSTEM_BARS.ordinal()] = 5;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            ordinals[SystemBarsAction.HIDE_KEYBOARD.ordinal()] = 6;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            ordinals[SystemBarsAction.SHOW_KEYBOARD.ordinal()] = 7;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            ordinals[SystemBarsAction.HIDE_ALL.ordinal()] = 8;
        }
        catch (NoSuchFieldError e)
        {
        }
        // The table is published only after every slot has been attempted.
        $SwitchMap$com$ai$photo$enhancer$unblurphoto$photoclear$imageenhancer$core$baseActivities$SystemBarsAction = ordinals;
    }
}
