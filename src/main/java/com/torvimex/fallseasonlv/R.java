package com.torvimex.fallseasonlv;

public final class R {
    public static final class array {
        public static final int LeafSpawnCount=0x7f050004;
        public static final int LeafSpawnCount_Values=0x7f050005;
        public static final int SetLeafSpeed=0x7f050002;
        public static final int SetLeafSpeed_Values=0x7f050003;
        public static final int backgroundColorEntries=0x7f050006;
        public static final int backgroundColorEntries_Values=0x7f050007;
        public static final int leafSetEntry=0x7f050000;
        public static final int leafSetEntry_Values=0x7f050001;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int bground_thumb=0x7f020000;
        public static final int ic_action_search=0x7f020001;
        public static final int ic_launcher=0x7f020002;
    }
    public static final class id {
        public static final int mainLayout=0x7f080000;
    }
    public static final class layout {
        public static final int ad_layout=0x7f030000;
    }
    public static final class string {
        public static final int anotherthanks=0x7f060004;
        public static final int app_name=0x7f060000;
        public static final int backgroundsettings_title=0x7f060005;
        public static final int developer_message=0x7f060011;
        public static final int get_more_points=0x7f060010;
        public static final int launch_preferences=0x7f06000a;
        public static final int leafsettings_title=0x7f060006;
        public static final int miscinfo_title=0x7f060009;
        public static final int miscsettings_title=0x7f060007;
        public static final int paid_version=0x7f06000d;
        public static final int paid_version_summary=0x7f06000e;
        public static final int paid_version_title=0x7f06000f;
        public static final int setting_desc=0x7f060003;
        public static final int summary_intent_preference=0x7f06000c;
        public static final int title_intent_preference=0x7f06000b;
        public static final int wallpaper_description=0x7f060001;
        public static final int wallpaper_settings=0x7f060002;
        public static final int wallpapersettings_title=0x7f060008;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070001;
        public static final int Theme_MyTheme=0x7f070000;
    }
    public static final class xml {
        public static final int wallpaper=0x7f040000;
        public static final int wallpaper_settings=0x7f040001;
    }
}
