// Stand-in for PictureSelector's file provider: shares the camera file with the camera app (authority <package>.luckProvider).
package com.luck.picture.lib;

import android.support.v4.content.FileProvider;

public class PictureFileProvider extends FileProvider {
}
