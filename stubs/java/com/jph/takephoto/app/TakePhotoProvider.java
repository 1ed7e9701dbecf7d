// Stand-in for TakePhoto's file provider: shares the capture file with the camera app (authority <package>.takephoto.fileprovider).
package com.jph.takephoto.app;

import android.support.v4.content.FileProvider;

public class TakePhotoProvider extends FileProvider {
}
