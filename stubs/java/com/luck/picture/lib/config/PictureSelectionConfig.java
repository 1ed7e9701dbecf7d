// Stand-in for PictureSelector's PictureSelectionConfig: what one pick asks for, handed to PictureSelectorActivity.
package com.luck.picture.lib.config;

import java.io.Serializable;

public class PictureSelectionConfig implements Serializable {
    public int mimeType;
    public boolean camera;
    public int selectionMode = PictureConfig.MULTIPLE;
    public int maxSelectNum = 9;
    public int minSelectNum;
    public boolean isGif;
    public boolean enableCrop;
    public int aspectRatioX;
    public int aspectRatioY;
    public int cropWidth;
    public int cropHeight;
    public boolean compress;
    public int minimumCompressSize = 100;
}
