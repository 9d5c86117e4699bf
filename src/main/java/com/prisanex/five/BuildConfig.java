package com.prisanex.five;

/**
 * 构建配置类，包含应用程序的基本信息和构建参数
 * 该类由系统在构建过程中自动生成，不应手动修改
 * 
 * <p>包含以下信息：
 * <ul>
 *   <li>构建环境标识</li>
 *   <li>调试模式状态</li>
 *   <li>应用名称信息</li>
 *   <li>应用包名</li>
 *   <li>构建类型和风味</li>
 *   <li>版本信息</li>
 *   <li>公司信息</li>
 * </ul>
 */
public final class BuildConfig {
  /**
   * 构建环境标识
   */
  public static final Boolean ENVIRONMENT = true;

  /**
   * 调试模式标识
   * true: 开发版本
   * false: 发布版本
   */
  public static final boolean DEBUG = false;

  /**
   * 应用显示名称
   * 在启动器中显示的应用名称
   */
  public static final String APP_NAME = "Wallhaven壁纸";

  /**
   * 应用包名
   * 用于在系统中唯一标识应用
   */
  public static final String APPLICATION_ID = "com.wywall.havenpaper";

  /**
   * 构建类型
   * debug: 调试版本
   * release: 发布版本
   */
  public static final String BUILD_TYPE = "release";

  /**
   * 构建风味
   * 用于区分不同的应用变体
   */
  public static final String FLAVOR = "ApkBuild";

  /**
   * 版本代码
   * 整数形式的版本号，用于版本比较
   */
  public static final int VERSION_CODE = 4;

  /**
   * 版本名称
   * 字符串形式的版本号，用于用户显示
   */
  public static final String VERSION_NAME = "1.4";

  /**
   * 公司名称
   * 开发应用的公司或个人名称
   */
  public static final String COMPANY = "Example Co.";
}
