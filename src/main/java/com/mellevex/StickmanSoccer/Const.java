/*
 * Static settings shared by the whole process; tests set ServerHost and nChannl before launching
 * and restore them after.
 */
package com.mellevex.StickmanSoccer;

public class Const {
	public static int nChannl = 1; // 3 电信, 2 联通, 其他 移动
	public static int nTag = 0; // 正在购买的商品
	public static String ServerDate = ""; // GetServerParameter 取得的时间
	public static String ServerHost = "http://203.0.113.10"; // 游戏服务器
}
