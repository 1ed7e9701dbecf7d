package com.obtabex.longxianghealth.presenter;

import android.graphics.Bitmap;
import android.util.Base64;

import com.rxmvp.bean.HttpResult;
import com.rxmvp.http.ServiceFactory;
import com.rxmvp.http.exception.ApiException;
import com.obtabex.longxianghealth.api.FactoryInters;
import com.obtabex.longxianghealth.bean.YoutuCardBean;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okio.BufferedSource;
import okio.Okio;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;
import rx.Observable;

/**
 * Posts images to FactoryInters.uploadImage (UploadBase64File) on the host of ServiceFactory, one
 * request per image with the form fields type, guid and file (the Base64 bytes). The server
 * answers with the guid, which groups every image sent under it.
 */
final class ImageUploader {

    interface UploadApi {
        @FormUrlEncoded
        @POST
        Observable<HttpResult<String>> uploadBase64File(@Url String url, @FieldMap Map<String, Object> params);

        @POST
        Observable<YoutuCardBean> idCardOcr(@Url String url, @Body Map<String, Object> params);
    }

    private ImageUploader() {
    }

    /**
     * Sends the files one after another; the files are read on the request's thread.
     */
    static Observable<HttpResult<String>> upload(List<File> files, int type, String guid) {
        return Observable.from(files).concatMap(file -> {
            try (BufferedSource source = Okio.buffer(Okio.source(file))) {
                return post(type, guid, source.readByteArray());
            } catch (IOException e) {
                return Observable.<HttpResult<String>>error(new ApiException(ApiException.UNKNOWN, "图片读取失败"));
            }
        });
    }

    static Observable<HttpResult<String>> upload(Bitmap bitmap, int type, String guid) {
        return Observable.defer(() -> {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return post(type, guid, out.toByteArray());
        });
    }

    /**
     * Reads an ID-card photo (card_type 0 front, 1 back) with the OCR service at FactoryInters.youTu_OCR_card.
     */
    static Observable<YoutuCardBean> ocr(Bitmap bitmap, int cardType) {
        return Observable.defer(() -> {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            Map<String, Object> map = new HashMap<>();
            map.put("card_type", cardType);
            map.put("image", Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP));
            return ServiceFactory.createService(UploadApi.class).idCardOcr(FactoryInters.youTu_OCR_card, map);
        });
    }

    private static Observable<HttpResult<String>> post(int type, String guid, byte[] bytes) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("guid", guid);
        map.put("file", Base64.encodeToString(bytes, Base64.NO_WRAP));
        String url = FactoryInters.uploadImage.replaceFirst("^https?://[^/]+", ServiceFactory.getHost());
        return ServiceFactory.createService(UploadApi.class).uploadBase64File(url, map);
    }
}
