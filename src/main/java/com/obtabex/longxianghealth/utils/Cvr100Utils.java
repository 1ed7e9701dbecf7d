/*
 * Reads a card through a paired Bluetooth reader and returns its text fields as a Cvr100Bean, or
 * null when connecting or reading fails. connectCrv100 opens an RFCOMM connection and keeps the
 * socket and its streams in fields. It then hands over to readIDcardByCvr100, which calls ReadCard
 * up to 14 times. ReadCard writes the find, select and read command frames, checks each reply and
 * slices the text into decodeInfo. It reports its outcome only through Readflage, and closeCrv
 * closes the connection at the end. Every step blocks on socket reads and Thread.sleep, so a full
 * run can take many seconds on the calling thread.
 */
package com.obtabex.longxianghealth.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.ivsign.android.IDCReader.IDCReaderSDK;
import com.loper7.base.utils.UIHelper;
import com.obtabex.longxianghealth.bean.Cvr100Bean;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.Set;
import java.util.UUID;

public class Cvr100Utils {
    
    private Context context;
    
    public Cvr100Utils(Context context) {
        this.context = context;
    }
    
    private BluetoothAdapter myBluetoothAdapter = null;
    private BluetoothServerSocket mBThServer = null;
    private BluetoothSocket mBTHSocket = null;
    private InputStream mmInStream = null;
    private OutputStream mmOutStream = null;
    /**
     * Outcome of the last ReadCard call, and every completed call sets it. It is 1 or 6 once the
     * text fields are parsed, -2 without a stream, -3 or -4 when the find or select reply is
     * rejected, -5 when the read reply has the wrong length or status, and -99 on an IOException
     * or interrupt. It starts at -99.
     */
    private int Readflage = -99;
    /**
     * Fixed command frames written unchanged to the output stream; ReadCard sends cmd_find, then
     * cmd_selt, then cmd_read.
     */
    private byte[] cmd_SAM = {-86, -86, -86, -106, 105, 0, 3, 18, -1, -18};
    private byte[] cmd_find = {-86, -86, -86, -106, 105, 0, 3, 32, 1, 34};
    private byte[] cmd_selt = {-86, -86, -86, -106, 105, 0, 3, 32, 2, 33};
    private byte[] cmd_read = {-86, -86, -86, -106, 105, 0, 3, 48, 1, 50};
    private byte[] cmd_sleep = {-86, -86, -86, -106, 105, 0, 2, 0, 2};
    private byte[] cmd_weak = {-86, -86, -86, -106, 105, 0, 2, 1, 3};
    /**
     * Shared reply buffer: each step's reply overwrites it from index 0, and byte 9 is checked
     * after each step. The assembled read reply is expected to be 1295 bytes long.
     */
    private byte[] recData = new byte[1500];
    /**
     * Bonded devices are matched by exact, case-sensitive equality with one of these four names.
     */
    private String DEVICE_NAME1 = "CVR-100B";
    private String DEVICE_NAME2 = "IDCReader";
    private String DEVICE_NAME3 = "COM2";
    private String DEVICE_NAME4 = "BOLUTEK";
    /**
     * The well-known Serial Port Profile UUID, used for both the client socket and the listening
     * socket.
     */
    private UUID MY_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    /**
     * Ten parsed text fields filled by ReadCard; the bean takes indices 0 to 6 plus 7 and 8 joined
     * with a dash.
     */
    private String[] decodeInfo = new String[10];

    /**
     * 链接读卡服务
     * @return
     */
    public Cvr100Bean connectCrv100() {
        myBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        Set<BluetoothDevice> pairedDevices = myBluetoothAdapter.getBondedDevices();
        BluetoothDevice myDevice;
        BluetoothDevice device;
        // Only devices already bonded are searched; no discovery is started, so an unpaired reader
        // is never found.
        if (pairedDevices.size() > 0) {
            Iterator<BluetoothDevice> iterator = pairedDevices.iterator();

            while(iterator.hasNext()) {
                myDevice = iterator.next();
                // Only the first bonded device whose name matches is tried: the loop either
                // returns the read result or breaks after a failed connection.
                if (this.DEVICE_NAME1.equals(myDevice.getName()) || this.DEVICE_NAME2.equals(myDevice.getName()) || this.DEVICE_NAME3.equals(myDevice.getName()) || this.DEVICE_NAME4.equals(myDevice.getName())) {
                    device = myDevice;
                    
                    try {
                        // Asks the adapter to turn on in case Bluetooth is off before the socket
                        // is opened.
                        this.myBluetoothAdapter.enable();
                        Intent intent = new Intent("android.bluetooth.adapter.action.REQUEST_DISCOVERABLE");
                        intent.putExtra("android.bluetooth.adapter.extra.DISCOVERABLE_DURATION", 150);
                        this.mBTHSocket = device.createRfcommSocketToServiceRecord(this.MY_UUID);
                        // Build.VERSION.SDK is the API level as a string. From level 10 on, an
                        // insecure RFCOMM socket is used, which connects without requiring an
                        // authenticated link.
                        if (Integer.parseInt(Build.VERSION.SDK) >= 10) {
                            this.mBTHSocket = device.createInsecureRfcommSocketToServiceRecord(this.MY_UUID);
                        } else {
                            this.mBTHSocket = device.createRfcommSocketToServiceRecord(this.MY_UUID);
                        }
                        // The listening socket is opened only to be held in mBThServer; it is
                        // closed together with the client socket in closeCrv or in the catch
                        // below.
                        this.mBThServer = this.myBluetoothAdapter.listenUsingRfcommWithServiceRecord("myServerSocket", this.MY_UUID);
                        // connect() blocks until the link is up or throws an IOException, which is
                        // handled in the catch.
                        this.mBTHSocket.connect();
                        this.mmInStream = this.mBTHSocket.getInputStream();
                        this.mmOutStream = this.mBTHSocket.getOutputStream();
                    } catch (IOException e) {
                        UIHelper.toastMessage( this.context,"设备连接异常！");
                        // Streams of an earlier connection are dropped, and the sockets opened
                        // here are closed.
                        this.mmInStream = null;
                        try {
                            if (this.mBTHSocket != null) this.mBTHSocket.close();
                            if (this.mBThServer != null) this.mBThServer.close();
                        } catch (IOException ignored) {
                        }
                    }

                    // An IOException above leaves the input stream unset, so both the exception
                    // toast and the failure toast are shown.
                    if (this.mmInStream != null) {
                        // The read result, a bean or null, becomes this method's result; the
                        // connection is closed inside the read loop.
                        return readIDcardByCvr100(context); 
                    }

                    UIHelper.toastMessage( this.context,"设备连接失败！");
                    break;
                }
            }
        }
        // Reached when no device is bonded, no name matches, or the connection failed.
        return null;
    }


    /**
     * 客户端读取数据
     * @param context
     */
    private Cvr100Bean readIDcardByCvr100(Context context) {
        // ReadCard runs while readcount is above 1 and readcount drops after each call. Starting
        // at 15, that gives at most 14 attempts, and the last one runs at readcount 2.
        int readcount=15;
            while (readcount > 1) {
                try {
                    this.ReadCard();
                    --readcount;
                    // A positive flag means ReadCard got through the slicing of the text into
                    // decodeInfo, so the bean can be built from it.
                    if (this.Readflage > 0) {
                        readcount = 0;
                        // The connection is closed before the bean is returned, so a later read
                        // needs connectCrv100 again.
                        closeCrv();
                        if(decodeInfo!=null && decodeInfo.length>0) {
                            UIHelper.toastMessage( context,"读取成功");
                            // The last argument joins fields 7 and 8 with a dash, for example "A"
                            // and "B" become "A-B".
                            return new Cvr100Bean(decodeInfo[0],decodeInfo[1],decodeInfo[2],decodeInfo[3],
                                    decodeInfo[4],decodeInfo[5],decodeInfo[6],decodeInfo[7]+"-"+decodeInfo[8]);
                        }
                    } else {
                        // The connection stays open for the next attempt and is closed after the
                        // last one.
                        if (readcount <= 1) {
                            closeCrv();
                        }
                        // One toast per failed attempt, so a card that is never found can show up
                        // to 14 toasts.
                        if (this.Readflage == -2) {
                            UIHelper.toastMessage( context,"蓝牙连接异常");
                        }

                        if (this.Readflage == -3) {
                            UIHelper.toastMessage( context,"无卡或卡片已读过");
                        }

                        if (this.Readflage == -4) {
                            UIHelper.toastMessage( context,"无卡或卡片已读过");
                        }

                        if (this.Readflage == -5) {
                            UIHelper.toastMessage( context,"读卡失败");
                        }

                        if (this.Readflage == -99) {
                            UIHelper.toastMessage( context,"操作异常");
                        }
                    }
                    // Short pause between attempts, added to the up to 3.4 seconds of sleeps
                    // inside one ReadCard call.
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    closeCrv();
                    UIHelper.toastMessage( context,"读取数据异常");
                    break;
                }
            }
        return null;
    }
    
    private void closeCrv() {
        try {
            // All four objects are closed only when the input stream exists. An IOException from
            // one close skips the rest and is only printed. The fields keep their references
            // afterwards.
            if (this.mmInStream != null && this.mmInStream != null) {
                this.mmOutStream.close();
                this.mmInStream.close();
                this.mBTHSocket.close();
                this.mBThServer.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }       

    private void ReadCard() {
        // i counts the bytes copied into recData while the read reply is put together, and it is
        // later checked against 1295.
        int i = 0;
        byte[] TmpBuf = new byte[1500];
        // Holds the 256 text bytes that start at offset 14 of the read reply.
        byte[] DataBuf = new byte[256];
        try {
            if (this.mmInStream != null && this.mmInStream != null) {
                // Step one, find: the reply is read about 200 ms after the write, and byte 9 must
                // equal -97 before selecting.
                this.mmOutStream.write(this.cmd_find);
                Thread.sleep(200L);
                int DataLen = this.mmInStream.read(this.recData);
                if (this.recData[9] == -97) {
                    // Step two, select: byte 9 of this reply must equal -112 before the read
                    // command is sent.
                    this.mmOutStream.write(this.cmd_selt);
                    Thread.sleep(200L);
                    DataLen = this.mmInStream.read(this.recData);
                    if (this.recData[9] == -112) {
                        // Step three, read: the reply is read after 1 s, or after 0.5 s more if
                        // nothing is available yet.
                        this.mmOutStream.write(this.cmd_read);
                        Thread.sleep(1000L);
                        if (this.mmInStream.available() > 0) {
                            DataLen = this.mmInStream.read(TmpBuf);
                        } else {
                            Thread.sleep(500L);
                            if (this.mmInStream.available() > 0) {
                                DataLen = this.mmInStream.read(TmpBuf);
                            }
                        }

                        i = 0;
                        int j;
                        // The read reply may arrive in two chunks. A first chunk under 1294 bytes
                        // is copied and followed by one more wait and read, whose bytes are
                        // appended after it. A longer first chunk is copied alone.
                        if (DataLen < 1294) {
                            for (j = 0; j < DataLen; ++j) {
                                this.recData[i] = TmpBuf[j];
                                ++i;
                            }

                            Thread.sleep(1000L);
                            if (this.mmInStream.available() > 0) {
                                DataLen = this.mmInStream.read(TmpBuf);
                            } else {
                                Thread.sleep(500L);
                                if (this.mmInStream.available() > 0) {
                                    DataLen = this.mmInStream.read(TmpBuf);
                                }
                            }

                            for (j = 0; j < DataLen; ++j) {
                                this.recData[i] = TmpBuf[j];
                                ++i;
                            }
                        } else {
                            for (j = 0; j < DataLen; ++j) {
                                this.recData[i] = TmpBuf[j];
                                ++i;
                            }
                        }

                        // The assembled reply must be exactly 1295 bytes and keep -112 at byte 9.
                        // For example, chunks of 1024 and 271 bytes pass, while a single chunk of
                        // 1294 bytes fails with flag -5.
                        if (i == 1295) {
                            if (this.recData[9] == -112) {
                                for (i = 0; i < 256; ++i) {
                                    DataBuf[i] = this.recData[i + 14];
                                }

                                // 256 bytes decode as UTF-16LE into 128 characters, exactly the
                                // span that the ten slices below cover.
                                String utf16Str = new String(DataBuf, "UTF-16LE");
                        		String TmpStr = new String(utf16Str.getBytes("UTF-8"));
                                // The slice widths are 15, 1, 2, 8, 35, 18, 15, 8, 8 and 18
                                // characters, which add up to the 128 decoded characters.
                                this.decodeInfo[0] = TmpStr.substring(0, 15);
                                this.decodeInfo[1] = TmpStr.substring(15, 16);
                                this.decodeInfo[2] = TmpStr.substring(16, 18);
                                this.decodeInfo[3] = TmpStr.substring(18, 26);
                                this.decodeInfo[4] = TmpStr.substring(26, 61);
                                this.decodeInfo[5] = TmpStr.substring(61, 79);
                                this.decodeInfo[6] = TmpStr.substring(79, 94);
                                this.decodeInfo[7] = TmpStr.substring(94, 102);
                                this.decodeInfo[8] = TmpStr.substring(102, 110);
                                this.decodeInfo[9] = TmpStr.substring(110, 128);
                                // Any value in field 1 other than "1" becomes 女.
                                if (this.decodeInfo[1].equals("1")) {
                                    this.decodeInfo[1] = "男";
                                } else {
                                    this.decodeInfo[1] = "女";
                                }
                                try {

			                        // Field 2 is a two-digit code; for example "01" parses to 1
			                        // and maps to 汉. A value that is not a number, or a code the
			                        // switch does not list, leaves the field empty.
			                        int nNation = Integer.parseInt(this.decodeInfo[2]);

			                        this.decodeInfo[2] = decodeNation(nNation);
			                    } catch (Exception e) {
                                    this.decodeInfo[2] = "";
			                    }
                                

                                    try {
                                        // Init must return 0 before unpack is called. An unpack
                                        // result of 1 gives flag 1, and any other result or any
                                        // exception gives 6; both are positive and count as
                                        // success in the retry loop.
                                        int ret = IDCReaderSDK.Init();
                                        if (ret == 0) {
                                            byte[] datawlt = new byte[1384];
                                            // SDK licence data
                                            byte[] byLicData = new byte[]{0, 0, 0, 0, 0, 0, 0,
                                             0, 0, 0, 0, 0};

                                            int unpackResult;
                                            // Copies the whole 1295-byte reply; the last 89 bytes
                                            // of the 1384-byte buffer stay zero.
                                            for (i = 0; i < 1295; ++i) {
                                                datawlt[i] = this.recData[i];
                                            }

                                            unpackResult = IDCReaderSDK
                                                    .unpack(datawlt, byLicData);


                                            if (unpackResult == 1) {
                                                this.Readflage = 1;
                                            } else {
                                                this.Readflage = 6;
                                            }
                                        } else {
                                            this.Readflage = 6;
                                        }
                                    } catch (Exception e) {
                                        this.Readflage = 6;
                                    }

                            } else {
                                this.Readflage = -5;
                            }
                        } else {
                            this.Readflage = -5;
                        }
                    } else {
                        this.Readflage = -4;
                    }
                } else {
                    this.Readflage = -3;
                }
            } else {
                this.Readflage = -2;
            }
        } catch (IOException e) {
            this.Readflage = -99;
        } catch (InterruptedException e) {
            this.Readflage = -99;
        }

    }

    /**
     * Maps the parsed code to a name: codes 1 to 0x38 (56) plus 0x61 and 0x62 are listed, so for
     * example 0x0a (10) gives 朝鲜. Any other code, such as 0 or 57, returns the empty string.
     */
    private String decodeNation(int nNation){
        String szNation = "";
 		switch (nNation) {
        case 0x01:
            szNation="汉";
            break;
        case 0x02:
            szNation="蒙古";
            break;
        case 0x03:
            szNation="回";
            break;
        case 0x04:
            szNation="藏";
            break;
        case 0x05:
            szNation="维吾尔";
            break;
        case 0x06:
            szNation="苗";
            break;
        case 0x07:
            szNation="彝";
            break;
        case 0x08:
            szNation="壮";
            break;
        case 0x09:
            szNation="布依";
            break;
        case 0x0a:
            szNation="朝鲜";
            break;
        case 0x0b:
            szNation="满";
            break;
        case 0x0c:
            szNation="侗";
            break;
        case 0x0d:
            szNation="瑶";
            break;
        case 0x0e:
            szNation="白";
            break;
        case 0x0f:
            szNation="土家";
            break;
        case 0x10:
            szNation="哈尼";
            break;
        case 0x11:
            szNation="哈萨克";
            break;
        case 0x12:
            szNation="傣";
            break;
        case 0x13:
            szNation="黎";
            break;
        case 0x14:
            szNation="傈僳";
            break;
        case 0x15:
            szNation="佤";
            break;
        case 0x16:
            szNation="畲";
            break;
        case 0x17:
            szNation="高山";
            break;
        case 0x18:
            szNation="拉祜";
            break;
        case 0x19:
            szNation="水";
            break;
        case 0x1a:
            szNation="东乡";
            break;
        case 0x1b:
            szNation="纳西";
            break;
        case 0x1c:
            szNation="景颇";
            break;
        case 0x1d:
            szNation="柯尔克孜";
            break;
        case 0x1e:
            szNation="土";
            break;
        case 0x1f:
            szNation="达斡尔";
            break;
        case 0x20:
            szNation="仫佬";
            break;
        case 0x21:
            szNation="羌";
            break;
        case 0x22:
            szNation="布朗";
            break;
        case 0x23:
            szNation="撒拉";
            break;
        case 0x24:
            szNation="毛南";
            break;
        case 0x25:
            szNation="仡佬";
            break;
        case 0x26:
            szNation="锡伯";
            break;
        case 0x27:
            szNation="阿昌";
            break;
        case 0x28:
            szNation="普米";
            break;
        case 0x29:
            szNation="塔吉克";
            break;
        case 0x2a:
            szNation="怒";
            break;
        case 0x2b:
            szNation="乌孜别克";
            break;
        case 0x2c:
            szNation="俄罗斯";
            break;
        case 0x2d:
            szNation="鄂温克";
            break;
        case 0x2e:
            szNation="德昂";
            break;
        case 0x2f:
            szNation="保安";
            break;
        case 0x30:
            szNation="裕固";
            break;
        case 0x31:
            szNation="京";
            break;
        case 0x32:
            szNation="塔塔尔";
            break;
        case 0x33:
            szNation="独龙";
            break;
        case 0x34:
            szNation="鄂伦春";
            break;
        case 0x35:
            szNation="赫哲";
            break;
        case 0x36:
            szNation="门巴";
            break;
        case 0x37:
            szNation="珞巴";
            break;
        case 0x38:
            szNation="基诺";
            break;
        case 0x61:
            szNation="其他";
            break;
        case 0x62:
            szNation="外国血统中国籍人士";
		}
		return szNation;
    }
}
