package com.download.library;

public final class R {
  private R() {
  }

  public static final class xml {
    public static final int download_files_public = 2131886080;

    private xml() {
    }
  }
  
  public static final class string {
    public static final int download_click_open = 2131690940;

    public static final int download_coming_soon_download = 2131690941;

    public static final int download_current_downloaded_length = 2131690942;

    public static final int download_current_downloading_progress = 2131690943;

    public static final int download_download_fail = 2131690944;

    public static final int download_file_download = 2131690945;

    public static final int download_paused = 2131690946;

    public static final int download_tips = 2131690947;

    public static final int download_trickter = 2131690948;

    private string() {
    }
  }
}
