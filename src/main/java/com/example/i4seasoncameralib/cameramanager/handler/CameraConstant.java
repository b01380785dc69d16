/*
 * Holds the library's shared codes and settings: integer codes for license and device errors,
 * device connection states, listener event keys and key actions, plus non-final static fields that
 * serve as process-wide configuration. The final constants are fixed tags to compare against,
 * while the other fields can be reassigned by any caller and are shared by all code in the
 * process, so they should be set before the code that reads them runs.
 */
package com.example.i4seasoncameralib.cameramanager.handler;

public class CameraConstant {

    /**
     * Codes 0 to 4 reuse values also used by event keys (1 to 4) and NONE_PROGRAMME (0), so a code
     * is only meaningful within its own group.
     */
    public static final int LICENSE_CHECK_ERROR = 0;                       // 授权失败
    public static final int DEVICE_ILLEGAL = 1;                            // 无效设备
    public static final int DEVICE_MATCH_ERROR = 2;                        // 设备不匹配
    public static final int DEVICE_ONLINE_ERROR = 3;                       // 设备在线错误
    public static final int DEVICE_NOT_CONNECT = 4;                        // 无设备连接


    /**
     * 0x001F is 31, so offline, connect and online are the consecutive values 31, 32 and 33.
     */
    public static final int DEVICE_OFFLINE=0x001F;                           //产品下线

    public static final int DEVICE_CONNECT=0x0020;                        //设备连接
    public static final int DEVICE_ONLINE=0x0021;                         //产品上线

    //====== 监听 key

    public static final int EVENT_FW_INFO = 0x0001;                        // 型号更新回调
    public static final int EVENT_BITMAP=0x0002;

    public static final int EVENT_TAKE_PHOTO_RECORDERO=0x0003;               // 拍照和录像

    public static final int EVENT_GYROCOPE = 0x0004;                        // 陀螺仪

    public static final int EVENT_KEY_PHOTO_RECORDER = 0x0005;                 // 拍照，暂停，继续，结束

    public static final int EVENT_KEY_ZOOM=0x0006;                                  // 放大倍数改变

    public static final int EVENT_RESOLUTION = 0x0007;

    public static final int EVENT_THRESHOLD = 0x0008;

    public static final int EVENT_BATTERY_CHARGING = 0x0009;

    public static final int EVENT_LONG_TIMEPROMPT = 0x000B;

    public static final int EVENT_ONLINE_OFFLINE_CHANGE = 0x000C;

    public static final int EVENT_DEVICE_INFO_CHANGE = 0x000D;


    /**
     * Key actions use 0x0014 to 0x0018, that is 20 to 24, apart from the event keys.
     */
    public static final int KEY_TYPE_TAKEPHOTO = 0x0014;                     //拍照

    public static final int KEY_TYPE_RECODE_BEGIN=0x0015;                   //录像开始

    public static final int KEY_TYPE_RECODER_END=0x0016;                     //录像结束

    public static final int KEY_TYPE_ZOOM_MAGNIFY=0x0017;                        //变大

    public static final int KEY_TYPE_ZOOM_SMALL=0x0018;                          //变小




    public static final String camera_video="Mov";

    public static final String camera_photo="Pic";





    //===================支持各方案

   public static final int NONE_PROGRAMME = 0x0000;

    public static final int I4SEASON_PROGRAMME_NEW = 0x0001;



    /**
     * Being final and set from a literal, CHECK is a compile-time constant that Java copies into
     * classes using it, so changing it requires recompiling them.
     */
    public static final boolean CHECK = true;

    /**
     * From here on the settings are not final and can be changed at runtime.
     */
    public static  int BITMAP_WIDTH=640;                // 此参数已经不用设置

    public static  int BITMAP_HEIGHT=480;               // 此参数已经不用设置

    // 相关配置参数

    public static boolean GYROSCOPE_SWITCH = true;

    public static boolean SAVE_SELF = true;

    public static boolean SAVE_PATH_CUSTOMIZE = false;

    public static String  SAVE_VIDEO_SUFFIX =".mp4";

    public static String SAVE_PHOTO_SUFFIX = ".PNG";

    public static boolean SAVE_CIRCLE = true;


    public static String app_album_name="/示例相册";


    public static int RECODER_FRAMERATE= 16;

    public static boolean DATA_OFFSET = false;

    public static float zooRratios=1.0f;


    //自定义帧率

    public static boolean RECODER_FRAMERATE_SELF = false;

    //本地配置

    public static  String  CUSTOMIZE_PATH = "";

    public  static String CUSTOMIZE_FILE_NAME = "";

    /**
     * Each of these two fields holds a string equal to its own name.
     */
    public static  String LOCAL_LIC = "LOCAL_LIC";

    public static String RAMDOM_UUID = "RAMDOM_UUID";








}
