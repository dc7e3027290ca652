package cn.cyrara.widget.scrollpicker;

public final class R {
    private R() {}
    public static final class attr {
        private attr() {}

        public static final int scrollpicker_gravity = 0x7f0302b3;
        public static final int scrollpicker_loop = 0x7f0302b4;
        public static final int scrollpicker_rows = 0x7f0302b5;
        public static final int scrollpicker_spacing = 0x7f0302b6;
        public static final int scrollpicker_textColor_center = 0x7f0302b7;
        public static final int scrollpicker_textColor_outside = 0x7f0302b8;
        public static final int scrollpicker_textFormat = 0x7f0302b9;
        public static final int scrollpicker_textRatio = 0x7f0302ba;
        public static final int scrollpicker_textSize = 0x7f0302bb;
    }
    public static final class id {
        private id() {}

        public static final int center = 0x7f080083;
        public static final int left = 0x7f080107;
        public static final int right = 0x7f08019b;
    }
    public static final class styleable {
        private styleable() {}

        public static final int[] ScrollPickerView = {
            0x7f0302b3, 0x7f0302b4, 0x7f0302b5, 0x7f0302b6,
            0x7f0302b7, 0x7f0302b8, 0x7f0302b9, 0x7f0302ba,
            0x7f0302bb
        };
        public static final int ScrollPickerView_scrollpicker_gravity = 0;
        public static final int ScrollPickerView_scrollpicker_loop = 1;
        public static final int ScrollPickerView_scrollpicker_rows = 2;
        public static final int ScrollPickerView_scrollpicker_spacing = 3;
        public static final int ScrollPickerView_scrollpicker_textColor_center = 4;
        public static final int ScrollPickerView_scrollpicker_textColor_outside = 5;
        public static final int ScrollPickerView_scrollpicker_textFormat = 6;
        public static final int ScrollPickerView_scrollpicker_textRatio = 7;
        public static final int ScrollPickerView_scrollpicker_textSize = 8;
    }
}
