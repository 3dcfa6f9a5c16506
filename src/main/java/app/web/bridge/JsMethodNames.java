package app.web.bridge;

/**
 * JavaScript 方法名称常量
 */
public class JsMethodNames {
    // 原生交互：消息提示
    public static String showToastKey = "showToast";
    // 原生交互：播放音频
    public static String playAudioKey = "playAudio";
    // 原生交互：播放视频
    public static String playVideoKey = "playVideo";
    // 原生交互：获取文本文件内容
    public static String textFileContentKey = "getTextFileContent";
    // 原生交互：获取ClientId
    public static String clientIdKey = "getClientId";
    // 原生交互：获取应用版本名称
    public static String versionNameKey = "getVersionName";
    // 原生交互：获取应用版本号
    public static String versionCodeKey = "getVersionCode";
    // 原生交互：获取云参数
    public static String cloudAttributeKey = "getCloudAttribute";

    // 关闭页面
    public static String closePageKey = "closePage";

    // 获取系统信息
    public static String systemInfoKey = "getSystemInfo";
    // 发邮件
    public static String emailToKey = "emailTo";

    // 复制到剪切板
    public static String copyClipboardKey = "copyClipboard";
    // 检查应用是否已安装
    public static String installCheckKey = "checkIsInstalled";

    // 获取云参数PropFile
    public static String cloudPropFileAttributeKey = "getCloudPropFileAttribute";
    // 执行自定义行为
    public static String customActionKey = "customAction";
    // 清除缓存
    public static String cleanCacheKey = "cleanCache";
}
