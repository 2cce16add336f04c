package com.parse;

public final class R {
  private R() {
  }

  public static final class attr {
    public static final int font = 2130903475;

    public static final int fontProviderAuthority = 2130903477;

    public static final int fontProviderCerts = 2130903478;

    public static final int fontProviderFetchStrategy = 2130903479;

    public static final int fontProviderFetchTimeout = 2130903480;

    public static final int fontProviderPackage = 2130903481;

    public static final int fontProviderQuery = 2130903482;

    public static final int fontStyle = 2130903483;

    public static final int fontWeight = 2130903485;

    private attr() {
    }
  }

  public static final class bool {
    public static final int abc_action_bar_embed_tabs = 2130968576;

    private bool() {
    }
  }

  public static final class color {
    public static final int notification_action_color_filter = 2131034344;

    public static final int notification_icon_bg_color = 2131034345;

    public static final int ripple_material_light = 2131034363;

    public static final int secondary_text_default_material_light = 2131034365;

    private color() {
    }
  }

  public static final class dimen {
    public static final int compat_button_inset_horizontal_material = 2131099759;

    public static final int compat_button_inset_vertical_material = 2131099760;

    public static final int compat_button_padding_horizontal_material = 2131099761;

    public static final int compat_button_padding_vertical_material = 2131099762;

    public static final int compat_control_corner_material = 2131099763;

    public static final int notification_action_icon_size = 2131100075;

    public static final int notification_action_text_size = 2131100076;

    public static final int notification_big_circle_margin = 2131100077;

    public static final int notification_content_margin_start = 2131100078;

    public static final int notification_large_icon_height = 2131100079;

    public static final int notification_large_icon_width = 2131100080;

    public static final int notification_main_column_padding_top = 2131100081;

    public static final int notification_media_narrow_margin = 2131100082;

    public static final int notification_right_icon_size = 2131100083;

    public static final int notification_right_side_padding_top = 2131100084;

    public static final int notification_small_icon_background_padding = 2131100085;

    public static final int notification_small_icon_size_as_large = 2131100086;

    public static final int notification_subtext_size = 2131100087;

    public static final int notification_top_pad = 2131100088;

    public static final int notification_top_pad_large_text = 2131100089;

    private dimen() {
    }
  }

  public static final class drawable {
    public static final int notification_action_background = 2131165728;

    public static final int notification_bg = 2131165729;

    public static final int notification_bg_low = 2131165730;

    public static final int notification_bg_low_normal = 2131165731;

    public static final int notification_bg_low_pressed = 2131165732;

    public static final int notification_bg_normal = 2131165733;

    public static final int notification_bg_normal_pressed = 2131165734;

    public static final int notification_icon_background = 2131165735;

    public static final int notification_template_icon_bg = 2131165736;

    public static final int notification_template_icon_low_bg = 2131165737;

    public static final int notification_tile_bg = 2131165738;

    public static final int notify_panel_notification_icon_bg = 2131165739;

    private drawable() {
    }
  }

  public static final class id {
    public static final int action_container = 2131230842;

    public static final int action_divider = 2131230844;

    public static final int action_image = 2131230845;

    public static final int action_text = 2131230851;

    public static final int actions = 2131230852;

    public static final int async = 2131230890;

    public static final int blocking = 2131230901;

    public static final int chronometer = 2131230933;

    public static final int forever = 2131231034;

    public static final int icon = 2131231059;

    public static final int icon_group = 2131231060;

    public static final int info = 2131231071;

    public static final int italic = 2131231075;

    public static final int line1 = 2131231095;

    public static final int line3 = 2131231096;

    public static final int normal = 2131231187;

    public static final int notification_background = 2131231188;

    public static final int notification_main_column = 2131231189;

    public static final int notification_main_column_container = 2131231190;

    public static final int right_icon = 2131231240;

    public static final int right_side = 2131231241;

    public static final int tag_transition_group = 2131231319;

    public static final int text = 2131231326;

    public static final int text2 = 2131231327;

    public static final int time = 2131231350;

    public static final int title = 2131231351;

    private id() {
    }
  }

  public static final class integer {
    public static final int status_bar_notification_info_maxnum = 2131296281;

    private integer() {
    }
  }

  public static final class layout {
    public static final int notification_action = 2131427460;

    public static final int notification_action_tombstone = 2131427461;

    public static final int notification_template_custom_big = 2131427468;

    public static final int notification_template_icon_group = 2131427469;

    public static final int notification_template_part_chronometer = 2131427473;

    public static final int notification_template_part_time = 2131427474;

    private layout() {
    }
  }

  public static final class string {
    public static final int status_bar_notification_info_overflow = 2131755234;

    private string() {
    }
  }

  public static final class style {
    public static final int TextAppearance_Compat_Notification = 2131820915;

    public static final int TextAppearance_Compat_Notification_Info = 2131820916;

    public static final int TextAppearance_Compat_Notification_Line2 = 2131820918;

    public static final int TextAppearance_Compat_Notification_Time = 2131820921;

    public static final int TextAppearance_Compat_Notification_Title = 2131820923;

    public static final int Widget_Compat_NotificationActionContainer = 2131821157;

    public static final int Widget_Compat_NotificationActionText = 2131821158;

    private style() {
    }
  }

  public static final class styleable {
    public static final int[] FontFamily = new int[] {
      2130903477,
      2130903478,
      2130903479,
      2130903480,
      2130903481,
      2130903482
    };

    public static final int FontFamilyFont_android_font = 0;

    public static final int FontFamilyFont_android_fontStyle = 2;

    public static final int FontFamilyFont_android_fontVariationSettings = 4;

    public static final int FontFamilyFont_android_fontWeight = 1;

    public static final int FontFamilyFont_android_ttcIndex = 3;

    public static final int FontFamilyFont_font = 5;

    public static final int FontFamilyFont_fontStyle = 6;

    public static final int FontFamilyFont_fontVariationSettings = 7;

    public static final int FontFamilyFont_fontWeight = 8;

    public static final int FontFamilyFont_ttcIndex = 9;

    public static final int FontFamily_fontProviderAuthority = 0;

    public static final int FontFamily_fontProviderCerts = 1;

    public static final int FontFamily_fontProviderFetchStrategy = 2;

    public static final int FontFamily_fontProviderFetchTimeout = 3;

    public static final int FontFamily_fontProviderPackage = 4;

    public static final int FontFamily_fontProviderQuery = 5;

    public static final int[] FontFamilyFont = new int[] {
      16844082,
      16844083,
      16844095,
      16844143,
      16844144,
      2130903475,
      2130903483,
      2130903484,
      2130903485,
      2130904001
    };

    private styleable() {
    }
  }
}
