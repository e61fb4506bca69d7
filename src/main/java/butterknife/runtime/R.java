package butterknife.runtime;

/**
 * Compile time constants for Butterknife. Generated code references these values.
 */
public final class R {
  private R() {
    // No instances.
  }

  public static final class style {
    private style() {
      // No instances.
    }

    public static final int Widget_Compat_NotificationActionContainer = 0x7f1101ca;
    public static final int Widget_Compat_NotificationActionText = 0x7f1101cb;
    public static final int TextAppearance_Compat_Notification_Info = 0x7f110147;
    public static final int TextAppearance_Compat_Notification_Title = 0x7f11014e;
    public static final int TextAppearance_Compat_Notification = 0x7f110146;
    public static final int TextAppearance_Compat_Notification_Line2 = 0x7f110149;
    public static final int TextAppearance_Compat_Notification_Time = 0x7f11014c;
  }

  public static final class dimen {
    private dimen() {
      // No instances.
    }

    public static final int notification_big_circle_margin = 0x7f070111;
    public static final int notification_small_icon_size_as_large = 0x7f07011a;
    public static final int notification_right_icon_size = 0x7f070117;
    public static final int notification_small_icon_background_padding = 0x7f070119;
    public static final int notification_media_narrow_margin = 0x7f070116;
    public static final int notification_large_icon_width = 0x7f070114;
    public static final int notification_subtext_size = 0x7f07011b;
    public static final int notification_top_pad = 0x7f07011c;
    public static final int compat_button_padding_vertical_material = 0x7f070077;
    public static final int notification_top_pad_large_text = 0x7f07011d;
    public static final int notification_action_text_size = 0x7f070110;
    public static final int compat_button_inset_horizontal_material = 0x7f070074;
    public static final int notification_large_icon_height = 0x7f070113;
    public static final int compat_control_corner_material = 0x7f070078;
    public static final int notification_main_column_padding_top = 0x7f070115;
    public static final int notification_action_icon_size = 0x7f07010f;
    public static final int compat_button_inset_vertical_material = 0x7f070075;
    public static final int notification_content_margin_start = 0x7f070112;
    public static final int notification_right_side_padding_top = 0x7f070118;
    public static final int compat_button_padding_horizontal_material = 0x7f070076;
  }

  public static final class color {
    private color() {
      // No instances.
    }

    public static final int notification_icon_bg_color = 0x7f060095;
    public static final int ripple_material_light = 0x7f0600a2;
    public static final int secondary_text_default_material_light = 0x7f0600a7;
    public static final int notification_action_color_filter = 0x7f060094;
  }

  public static final class attr {
    private attr() {
      // No instances.
    }

    public static final int fontWeight = 0x7f04010a;
    public static final int fontProviderQuery = 0x7f040108;
    public static final int font = 0x7f040101;
    public static final int fontProviderFetchStrategy = 0x7f040105;
    public static final int fontProviderFetchTimeout = 0x7f040106;
    public static final int fontProviderAuthority = 0x7f040103;
    public static final int fontProviderCerts = 0x7f040104;
    public static final int fontStyle = 0x7f040109;
    public static final int alpha = 0x7f040033;
    public static final int fontProviderPackage = 0x7f040107;
  }

  public static final class id {
    private id() {
      // No instances.
    }

    public static final int icon_group = 0x7f0900e3;
    public static final int action_text = 0x7f09001e;
    public static final int time = 0x7f0901ff;
    public static final int right_icon = 0x7f0901a8;
    public static final int chronometer = 0x7f09006c;
    public static final int forever = 0x7f0900ca;
    public static final int async = 0x7f090032;
    public static final int text2 = 0x7f0901ea;
    public static final int blocking = 0x7f090037;
    public static final int notification_main_column_container = 0x7f090178;
    public static final int right_side = 0x7f0901a9;
    public static final int notification_main_column = 0x7f090177;
    public static final int icon = 0x7f0900e2;
    public static final int action_divider = 0x7f090013;
    public static final int title = 0x7f090200;
    public static final int notification_background = 0x7f090176;
    public static final int action_image = 0x7f090014;
    public static final int info = 0x7f090103;
    public static final int line1 = 0x7f09011e;
    public static final int text = 0x7f0901e9;
    public static final int line3 = 0x7f09011f;
    public static final int italic = 0x7f090108;
    public static final int action_container = 0x7f090011;
    public static final int normal = 0x7f090175;
    public static final int actions = 0x7f09001f;
    public static final int tag_transition_group = 0x7f0901e8;
  }

  public static final class integer {
    private integer() {
      // No instances.
    }

    public static final int status_bar_notification_info_maxnum = 0x7f0a000b;
  }

  public static final class string {
    private string() {
      // No instances.
    }

    public static final int status_bar_notification_info_overflow = 0x7f10018b;
  }

  public static final class styleable {
    private styleable() {
      // No instances.
    }

    public static final int ColorStateListItem_android_alpha = 0x00000001;
    public static final int ColorStateListItem_android_color = 0x00000000;
    public static final int ColorStateListItem_alpha = 0x00000002;

    public static final int FontFamilyFont_android_fontStyle = 0x00000002;
    public static final int FontFamilyFont_font = 0x00000003;
    public static final int FontFamilyFont_fontWeight = 0x00000005;
    public static final int FontFamilyFont_android_fontWeight = 0x00000001;
    public static final int FontFamilyFont_fontStyle = 0x00000004;
    public static final int FontFamilyFont_android_font = 0x00000000;

    public static final int FontFamily_fontProviderCerts = 0x00000001;
    public static final int FontFamily_fontProviderQuery = 0x00000005;
    public static final int FontFamily_fontProviderFetchTimeout = 0x00000003;
    public static final int FontFamily_fontProviderPackage = 0x00000004;
    public static final int FontFamily_fontProviderAuthority = 0x00000000;
    public static final int FontFamily_fontProviderFetchStrategy = 0x00000002;

    public static final int[] ColorStateListItem = { 0x010101a5, 0x0101031f, 0x7f040033 };
    public static final int[] FontFamily = { 0x7f040103, 0x7f040104, 0x7f040105, 0x7f040106, 0x7f040107, 0x7f040108 };
    public static final int[] FontFamilyFont = { 0x01010532, 0x01010533, 0x0101053f, 0x7f040101, 0x7f040109, 0x7f04010a };
  }

  public static final class layout {
    private layout() {
      // No instances.
    }

    public static final int notification_template_custom_big = 0x7f0b00ba;
    public static final int notification_template_icon_group = 0x7f0b00bb;
    public static final int notification_action = 0x7f0b00b2;
    public static final int notification_template_part_chronometer = 0x7f0b00bf;
    public static final int notification_action_tombstone = 0x7f0b00b3;
    public static final int notification_template_part_time = 0x7f0b00c0;
  }

  public static final class drawable {
    private drawable() {
      // No instances.
    }

    public static final int notification_bg_low = 0x7f080215;
    public static final int notification_icon_background = 0x7f08021a;
    public static final int notification_bg = 0x7f080214;
    public static final int notification_bg_normal = 0x7f080218;
    public static final int notification_bg_low_normal = 0x7f080216;
    public static final int notification_template_icon_low_bg = 0x7f08021c;
    public static final int notification_tile_bg = 0x7f08021d;
    public static final int notification_action_background = 0x7f080213;
    public static final int notification_bg_normal_pressed = 0x7f080219;
    public static final int notification_bg_low_pressed = 0x7f080217;
    public static final int notify_panel_notification_icon_bg = 0x7f08021e;
    public static final int notification_template_icon_bg = 0x7f08021b;
  }
}
