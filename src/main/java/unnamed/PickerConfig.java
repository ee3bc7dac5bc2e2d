/*
 * One mutable settings holder for a picker. The constructor picks the layout from the picker type,
 * every other field is public with an inline default, and callers adjust the rest directly;
 * nothing here checks the values.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.contrarywind.view.WheelView;

import fenladex.warehouse.handheld.R;

import java.util.Calendar;

public class PickerConfig {

    /**
     * Colours are ARGB ints, and the leading FF makes each one fully opaque.
     */
    public static final int DEFAULT_CENTER_TEXT_COLOR = 0xFF057DFF;
    public static final int DEFAULT_DIVIDER_COLOR = 0xFFF5F5F5;
    public static final int DEFAULT_BLACK = 0xFF000000;
    public static final int DEFAULT_WHITE = 0xFFFFFFFF;

    public static final int TYPE_OPTIONS = 1;
    public static final int TYPE_TIME = 2;

    public Context context;
    public PickerLayoutConfig layoutConfig;
    public PickerStyleConfig styleConfig;

    public int layoutRes;
    public ViewGroup decorView;
    public PickerSetter pickerSetter;
    public TimeSelectListener timeSelectListener;
    public View.OnClickListener clickListener;
    public CalendarHelper calendarHelper;

    public Calendar selectedDate;  // 被选中的日期
    public Calendar startDate;  // 起始时间
    public Calendar endDate;   // 终止时间

    public int startYear;
    public int endYear;
    public int startMonth;
    public int endMonth;
    public int startDay;
    public int endDay;

    public boolean isLoop;         // 是否循环滚动
    /**
     * 位置相关
     */
    public int offsetX, offsetY; // X和Y轴的偏移值
    public int subcalTextColor;

    /**
     * The window behaviour flags all start off.
     */
    public boolean hasAnimation = false;
    public boolean isOutsideTouchable = false;
    public boolean isFocusable = false;
    public boolean isDrawDivider = false;


    /**
     * Six flags, with the first three on by default.
     */
    public boolean[] typeFlags = new boolean[]{
            true, true, true, false, false, false
    };


    public String textContent;

    public boolean isLabelVisible = false;// 是否显示单位标签文字（如：时、分、秒）;
    public boolean isTranslucent = false;

    public int textGravity = Gravity.CENTER;
    public int textColorCenter = DEFAULT_CENTER_TEXT_COLOR;
    /**
     * Unselected text starts with the same colour as the centre text, so the two look alike until
     * one of them is changed.
     */
    public int textColorOut = DEFAULT_CENTER_TEXT_COLOR;
    public int dividerShadowColor = DEFAULT_BLACK;
    public int textColorSelected = DEFAULT_WHITE;
    public int dividerColorLight = DEFAULT_DIVIDER_COLOR;
    public int labelGravity = Gravity.CENTER;
    /**
     * Fields without an initializer start at 0, null or false, the Java defaults.
     */
    public int submitColor;
    public int cancelColor;
    public int titleBgColor;
    public int bgColor;
    public int titleColor;


    /**
     * Text sizes are plain numbers here; nothing in this class states their unit or scales them.
     */
    public int textSize = 18;
    public int textSizeCenter = 18;
    public int textColorNormal = 0xFFA8A8A8;
    public int textColorFocus = 0xFF2A2A2A;

    public int dividerColorGray = 0xFFD5D5D5;
    public int dividerColorFocus = DEFAULT_WHITE;

    public float lineSpacing = 1.6f;
    /**
     * The defaults differ: isCyclic starts true while isLoop starts false.
     */
    public boolean isCyclic = true;
    public boolean isExpanded = false; // 是否展示整个屏幕


    /**
     * The starting look is a monospace typeface, the FILL divider type and nine visible items.
     */
    public Typeface typeface = Typeface.MONOSPACE;
    public WheelView.DividerType dividerType = WheelView.DividerType.FILL;
    public int visibleItemCount = 9;
    public boolean isSelectedBold = false;



    public String labelYear;
    public String labelMonth;
    public String labelDay;
    public String labelHour;
    public String labelMinute;
    public String labelSecond;


    /**
     * 标题
     */
    public String titleText;
    /**
     * 取消文字
     */
    public String cancelText;
    /**
     * 提交文字
     */
    public String submitText;
    public String lineText;


    public String secondaryText;


    public PickerConfig(int type) {
        // Only TYPE_OPTIONS selects the options layout; TYPE_TIME and any other value, including
        // 0, get the time layout.
        if (type == TYPE_OPTIONS) {
            layoutRes = R.layout.pickerview_options;
        } else {
            layoutRes = R.layout.pickerview_time;
        }
    }
}
