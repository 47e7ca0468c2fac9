/*
 * Connects the native game core loaded from gameCore to the Android activity and to the billing
 * and analytics SDKs. At startup the activity sets up analytics and the billing SDK chosen by
 * Const.nChannl. It then reads switch values from a server on a background thread, and native code
 * reads them later through the static getters. Purchases begin with native calls to PayGoods,
 * AllNetPay or MIpay, which store the product index in Const.nTag and map it to an SDK product id.
 * On success that index goes back to native code through backProductPurchased on the GL thread.
 * Every static entry point uses the activity field, so onCreate must run before any of them.
 */
package com.mellevex.StickmanSoccer;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;
import cn.egame.terminal.sdk.log.EgameAgent;

import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.unicom.dcLoader.Utils;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.util.EntityUtils;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class StickmanSoccer extends Cocos2dxActivity {
	private static final String TAG = "StickmanSoccer";
	private static Handler mHandler = null;
	private static String MoblePrice;
	private static String TelecomPrice;
	private static String _iap;
	private static String _type,_type2;
	public static Context context;
	/**
	 * Set in onCreate and used by every static method for context, the main looper and dialogs.
	 */
	static StickmanSoccer activity;
	/**
	 * Becomes 1 in GetServerSettingData under the rules there and is never set back to 0;
	 * GetShowYYLB returns it.
	 */
	public static int nShowType = 0;
	/**
	 * These three hold defaults until the settings thread overwrites them one by one in
	 * GetServerSettingData.
	 */
	public static int nXSLB = 0;
	public static int nXStype = 1;
	public static int nXSProb = 40;

	static {
		// Loaded when the class initializes, so the native methods below resolve before onCreate
		// runs.
		System.loadLibrary("gameCore");		
	}
	
	// 调用so库
	public native static void backProductPurchased(int iapIndex);
	public native static void backIapSwitch();
	public native static void backVideoFinished();
	public native static void backVideoSwitch();
	public native static void backFailure();
	public native static void GoAchievement();
	public  native  static void backSwitchSeasons(String status); //切换赛季
	public  native  static void backDifficultyCancel(); // 取消难度
	public  native  static void backColorCancel(); // 取消球衣颜色
	public  native static void backImsiStatus(String imsi);//判断IMSI
	
	@Override
	protected void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		activity = this;
		UMGameAgent.setDebugMode(true);
		UMGameAgent.init(this);
		Log.i("dev","dev-------------------Const.nChannl1 = " + Const.nChannl);
		// Only channel 3 initializes EgamePay; onResume and onPause forward to EgameAgent under
		// the same condition.
		switch (Const.nChannl) {
 		case 3://电信
			   EgamePay.init(this);
 		break;
 		case 2://联通
 		break;
 		default://移动
 		break;
 		}
		// GameInterface is initialized on every channel because AllNetPay's default branch and
		// ShowDialog's exit path both call it.
		GameInterface.initializeApp(this, "", null);
		// HttpUrlpost blocks on the network for up to its timeouts, so the settings fetch runs off
		// the main thread; the flags keep their defaults until it finishes.
		new Thread(new Runnable() {
			@Override
			public void run() {
				GetServerSettingData();
			}
		}).start();
	}

	public static void MIinit()
	{
		MiCommplatform.getInstance().miLogin(StickmanSoccer.activity, new OnLoginProcessListener() {
			
			@Override
			public void finishLoginProcess(int code, MiAccountInfo accountInfo) {

				// Only code 0 is handled, reading the account uid; every other code is ignored.
				switch (code) {
				case 0:
					accountInfo.getUid();
					// 获取用户的登陆后的UID（小米账号）
					break;
				default:
					break;
				}
			}
		});
	}
		
	@Override
	public Cocos2dxGLSurfaceView onCreateView() 
	{
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// Red 5, green 6, blue 5, no alpha, a 16-bit depth buffer and an 8-bit stencil buffer.
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
		return glSurfaceView;
	}
	
	protected static void showPayResult(final String result)
	{
		// Posts to the main looper so the toast can be shown even when this is called from the GL
		// thread or a worker thread.
		new Handler(activity.getMainLooper()).post(new Runnable() {
			public void run() {
				Toast.makeText(activity, result, Toast.LENGTH_LONG).show();
			}
		});
	}

	public void GetServerSettingData()
	{
		String strServerPara = HttpUrlpost(Const.ServerHost + "/tmp/SMC_Setting.php");
		JSONTokener jsonParser = new JSONTokener(strServerPara);  
		// 此时还未读取任何json文本，直接读取就是一个JSONObject对象。  
		try {
			// A JSONException from parsing or from a missing key is caught below; fields assigned
			// before the failing key keep their new values, and later ones keep their previous
			// values.
			JSONObject Parameter = (JSONObject) jsonParser.nextValue();
			int nSwith = Parameter.getInt("YYswitch");
			int ndate = Parameter.getInt("date");
			nXSLB = Parameter.getInt("XSswitch");
			nXStype = Parameter.getInt("XStype");
			nXSProb = Parameter.getInt("XSProb");
			Log.i("dev","dev-------nSwith =" + nSwith+"ndate = " +ndate+"nXSLB = " +nXSLB+"nXStype = " +nXStype+"nXSProb = " +nXSProb);
			// nShowType becomes 1 when YYswitch is 1, or when YYswitch is 0 and date is at least
			// 6; e.g. YYswitch 0 with date 5 leaves it unchanged, as does any YYswitch other than
			// 0 or 1.
			if (nSwith == 1)
			{
				nShowType = 1;
			}
			else if(nSwith == 0)
			{
				if (ndate >= 6)
				{
					nShowType = 1;
				}
			}
		} catch (JSONException e) {
				e.printStackTrace();
		}
	}
	/**
	 * These getters return fields written by the settings thread; a read before that thread
	 * finishes gets the defaults.
	 */
	public static int GetShowYYLB()
	{
		return nShowType;
	}
	public static int GetShowXSLB()
	{
		return nXSLB;
	}
	public static int GetXSLBtype()
	{
		return nXStype;
	}
	/**
	 * Returns nXSProb, which stays 40 unless the server sent XSProb.
	 */
	public static int hajhfakhfkd()
	{
		return nXSProb;
	}
	@Override
	public void onResume() {
		super.onResume();
		UMGameAgent.onResume(this);
		// UMGameAgent sees every resume and pause, but EgameAgent only on channel 3, matching its
		// initialization in onCreate.
		switch (Const.nChannl) {
 		case 3:
			 EgameAgent.onResume(this);
	 		 break;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		UMGameAgent.onPause(this);
		switch (Const.nChannl) {
 		case 3:
			 EgameAgent.onPause(this);
	 		 break;
		}
	}
	@Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }
	
	@Override
	public void finish() {
		super.finish();
		// The process is killed right after finishing, which ends native state and any running
		// threads as well.
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	@Override
	protected void onDestroy() {

		super.onDestroy();

	}

	private static void initMobileSDK() {
	}

	private static void initTelecomSDK() {
	}

	private static void initUnicomSDK() {
	}

    public static void productPurchased(String iap, String type, String type2)
    {
    }
    
    public static void pay(String iap, String type, String type2) {
   }
    
    /**
     * Reports a fixed amount and item label to UMGameAgent for each product index; e.g. nType 5
     * reports 30 with item "5". Indexes outside 1 to 12 report nothing.
     */
    public static void SetPayNum(int nType) {
       	switch (nType) {
        	case 1:
 				UMGameAgent.pay(12, "1", 1, 1, 2);
        		break;
         	case 2:
 				UMGameAgent.pay(2, "2", 1, 1, 2);
  			   break;
         	case 3:
 				UMGameAgent.pay(6, "3", 1, 1, 2);
 			   break;
         	case 4:
        		UMGameAgent.pay(6, "4", 1, 1, 2);
   			   break;
         	case 5:
 				UMGameAgent.pay(30, "5", 1, 1, 2);
   			   break;
         	case 6:
 				UMGameAgent.pay(12, "6", 1, 1, 2);
        		break;
         	case 7:
 				UMGameAgent.pay(6, "7", 1, 1, 2);
   			   break;
         	case 8:
 				UMGameAgent.pay(6, "8", 1, 1, 2);
 			   break;
        	case 9:
 				UMGameAgent.pay(2, "9", 1, 1, 2);
 			   break;
        	case 10:
 				UMGameAgent.pay(2, "10", 1, 1, 2);
   			   break;
        	case 11:
 				UMGameAgent.pay(2, "11", 1, 1, 2);
   			   break;
        	case 12:
 				UMGameAgent.pay(2, "12", 1, 1, 2);
   			   break;
        		}
    }
    /**
     * Maps an index from 1 to 28 to a MobclickAgent event name; any other value is only logged.
     */
    public static void SetEventCount(int nType) {
      	Log.i("dev","dev---------SetEventCount--" + String.valueOf(nType));
       	switch (nType) {
        	case 1:
 				MobclickAgent.onEvent(activity, "short_free_w1");
        		break;
         	case 2:
 				MobclickAgent.onEvent(activity, "short_free");
  			   break;
         	case 3:
 				MobclickAgent.onEvent(activity, "short_pay_w1");
 			   break;
         	case 4:
 				MobclickAgent.onEvent(activity, "short_pay");
   			   break;
         	case 5:
 				MobclickAgent.onEvent(activity, "long_free_w1");
   			   break;
         	case 6:
 				MobclickAgent.onEvent(activity, "long_free");
        		break;
         	case 7:
 				MobclickAgent.onEvent(activity, "long_pay_w1");
   			   break;
         	case 8:
 				MobclickAgent.onEvent(activity, "long_pay");
 			   break;
        	case 9:
 				MobclickAgent.onEvent(activity, "america_free_w1");
 			   break;
        	case 10:
 				MobclickAgent.onEvent(activity, "america_free");
   			   break;
        	case 11:
 				MobclickAgent.onEvent(activity, "america_pay_w1");
   			   break;
        	case 12:
 				MobclickAgent.onEvent(activity, "america_pay");
   			   break;
        	case 13:
 				MobclickAgent.onEvent(activity, "europe_free");
   			   break;
        	case 14:
 				MobclickAgent.onEvent(activity, "europe_pay");
   			   break;
        	case 15:
 				MobclickAgent.onEvent(activity, "brazil_pay_w1");
   			   break;
        	case 16:
 				MobclickAgent.onEvent(activity, "brazil_pay");
   			   break;
        	case 17:
 				MobclickAgent.onEvent(activity, "vs_pay_w1");
   			   break;
        	case 18:
 				MobclickAgent.onEvent(activity, "vs_pay");
   			   break;
        	case 19:
 				MobclickAgent.onEvent(activity, "s_teama_w1");
   			   break;
        	case 20:
 				MobclickAgent.onEvent(activity, "s_teama");
   			   break;
        	case 21:
 				MobclickAgent.onEvent(activity, "s_teamb_w1");
   			   break;
        	case 22:
 				MobclickAgent.onEvent(activity, "s_teamb");
  			   break;
         	case 23:
 				MobclickAgent.onEvent(activity, "teama_w1");
   			   break;
         	case 24:
 				MobclickAgent.onEvent(activity, "teama");
   			   break;
         	case 25:
 				MobclickAgent.onEvent(activity, "teamb_w1");
   			   break;
         	case 26:
 				MobclickAgent.onEvent(activity, "teamb");
   			   break;
        	case 27:
 				MobclickAgent.onEvent(activity, "teamc_w1");
   			   break;
        	case 28:
 				MobclickAgent.onEvent(activity, "teamc");
   			   break;
        	default:
        		 break;}
    }
	public static void PayGoods(int nType)
	{
		// Const.nTag is set before the dialog appears. The dialog itself is built on the main
		// thread, where the positive button leads to MIpay and the neutral button to AllNetPay,
		// both with the same nType.
		Const.nTag = nType;
		new Handler(activity.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(activity);  
		        builder.setMessage("选择支付方式");  
		        builder.setTitle("提示");  
		        
		        builder.setPositiveButton("小米支付", new DialogInterface.OnClickListener() {
		            @Override
		            public void onClick(DialogInterface dialog, int which) {
		            	MIpay(nType);
		            }
		        });
		        
		        builder.setNeutralButton("短信支付", new DialogInterface.OnClickListener() {
		            @Override
		            public void onClick(DialogInterface dialog, int which) {
		            	AllNetPay(nType);
		            }
		        });
		        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
		            @Override
		            public void onClick(DialogInterface dialog, int which) {
		            	// Cancelling only dismisses the dialog and shows a toast; native code gets
		            	// no callback.
		            	dialog.dismiss();  
		                Toast.makeText(activity, "购买取消", Toast.LENGTH_LONG).show();
		            }
		        });
		        builder.create().show();
			}
		});
	}
	
	public static void AllNetPay(int nType)
	{
		// Indexes 6 and 13, and any index not listed, keep "001". Indexes 7 and 8 share an id, as
		// do 9 and 10. The channel 2 table and the default table differ only at nType 5 ("011"
		// versus "010"); e.g. nType 8 gives "TOOL5" on channel 3 and "005" on the others.
		String payid = "001";
		Const.nTag = nType;
 		if (Const.nChannl == 3) 
 		{
			switch (nType) {
			case 1:
				payid = "TOOL7";
				break;
			case 2:
				payid = "TOOL6";
				break;
			case 3:
				payid = "TOOL8";
				break;
			case 4:
				payid = "TOOL9";
				break;
			case 5:
				payid = "TOOL10";
				break;
			case 7:
				payid = "TOOL5";
				break;
			case 8:
				payid = "TOOL5";
				break;
			case 9:
				payid = "TOOL3";
				break;
			case 10:
				payid = "TOOL3";
				break;
			case 11:
				payid = "TOOL2";
				break;
			case 12:
				payid = "TOOL4";
				break;
			case 14:
				payid = "TOOL1";
				break;
			default:
				break;
			}
 		} 
 		else if (Const.nChannl == 2) 
 		{
			switch (nType) {
			case 1:
				payid = "007";
				break;
			case 2:
				payid = "006";
				break;
			case 3:
				payid = "008";
				break;
			case 4:
				payid = "009";
				break;
			case 5:
				payid = "011";
				break;
			case 7:
				payid = "005";
				break;
			case 8:
				payid = "005";
				break;
			case 9:
				payid = "003";
				break;
			case 10:
				payid = "003";
				break;
			case 11:
				payid = "002";
				break;
			case 12:
				payid = "004";
				break;
			case 14:
				payid = "001";
				break;
			default:
				break;
			}
 		} 
 		else
 		{
			switch (nType) {
			case 1:
				payid = "007";
				break;
			case 2:
				payid = "006";
				break;
			case 3:
				payid = "008";
				break;
			case 4:
				payid = "009";
				break;
			case 5:
				payid = "010";
				break;
			case 7:
				payid = "005";
				break;
			case 8:
				payid = "005";
				break;
			case 9:
				payid = "003";
				break;
			case 10:
				payid = "003";
				break;
			case 11:
				payid = "002";
				break;
			case 12:
				payid = "004";
				break;
			case 14:
				payid = "001";
				break;
			default:
				break;
			}
 		}
 		Log.i("dev","dev-------------------payid = " + payid);
 		Log.i("dev","dev-------------------Const.nChannl2 = " + Const.nChannl);
 		// Copied to a final local so the anonymous Runnable can capture it.
 		final String strID = payid;
 		new Handler(activity.getMainLooper()).post(new Runnable() {
 			public void run() {
 				// Each branch passes strID to its SDK. Only a success result triggers
 				// backProductPurchased, and it reads Const.nTag at that moment, so it reports the
 				// index from the most recent pay call.
 				switch (Const.nChannl) {
 				case 3://电信
 					Log.i("dev","dev-------------------电信");
					HashMap<String, String> payParams = new HashMap<String, String>();

		    		// 调用敏感的短信计费接口
		    		payParams.put("toolsAlias", strID);
		    		EgamePay.pay(activity, payParams, new EgamePayListener() {

		    			// 购买结束，得到返回结果
		    			@Override
		    			public void paySuccess(Map<String, String> params) {
							// queueEvent moves the native callback to the GL thread where the
							// renderer runs, while the toast stays on the listener's thread.
							Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
								@Override
								public void run() {
									backProductPurchased(Const.nTag);
								}
							});
							Toast.makeText(activity, "购买成功", Toast.LENGTH_LONG).show();
		    			}

		    			@Override
		    			public void payFailed(Map<String, String> params, int errorInt) {
		    				Toast.makeText(activity, "购买失败" + errorInt, Toast.LENGTH_LONG).show();
		    			}

		    			@Override
		    			public void payCancel(Map<String, String> params) {
		    				Toast.makeText(activity, "购买取消", Toast.LENGTH_LONG).show();
		    			}
		    		});
 					break;
 		case 2://联通
			Log.i("dev","dev-------------------联通");

			Utils.getInstances().pay(activity, strID, new Utils.UnipayPayResultListener() {
	            @Override
	            public void PayResult(String paycode, int flag, int orderStatus,String desc) {
	                // Flag 1 means success; 2 adds the SDK's description to the failure toast, 3
	                // shows a plain failure, and any other flag does nothing.
	                switch (flag)
	                {
	                    case 1:
	                    	Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
								@Override
								public void run() {
									backProductPurchased(Const.nTag);
								}
							});
	        				Toast.makeText(activity, "购买成功", Toast.LENGTH_LONG).show();
	                        break;
	                    case 2:
	        				Toast.makeText(activity, "购买失败" + desc, Toast.LENGTH_LONG).show();
	                        break;
	                    case 3:
	        				Toast.makeText(activity, "购买失败", Toast.LENGTH_LONG).show();
	                        break;
	                    default:
	                        break;
	                }
	            }
	        });
 					break;
 		default://移动
			Log.i("dev","dev-------------------移动");
			// resultCode 1 means success and 2 failure; any other code gives no toast and no
			// callback.
			GameInterface.doBilling(activity, 1, strID, "", new GameInterface.IPayCallback() {
				public void onResult(int resultCode, String billingIndex, Object arg) {
					switch (resultCode) {
					case 1:
						Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
							@Override
							public void run() {
								backProductPurchased(Const.nTag);
							}
						});
						Toast.makeText(activity, "购买成功", Toast.LENGTH_LONG).show();
						break;
					case 2:
						Toast.makeText(activity, "购买失败", Toast.LENGTH_LONG).show();
						break;
					}
				}
			});
 					break;
 		}
 			}
 		});
	}
	
	public static void MIpay(int nType){
		// Uses the same index grouping as AllNetPay but maps to product codes; unlisted indexes,
		// including 6 and 13, keep "soc01".
		String iapId = "soc01";
		Const.nTag = nType;
		switch (nType) {
		case 1:
			iapId = "soc07";
				break;
			case 2:
				iapId = "soc08";
				break;
			case 3:
				iapId = "soc09";
				break;
			case 4:
				iapId = "soc11";
				break;
			case 5:
				iapId = "soc12";
				break;
			case 7:
				iapId = "soc05";
				break;
			case 8:
				iapId = "soc05";
				break;
			case 9:
				iapId = "soc03";
				break;
			case 10:
				iapId = "soc03";
				break;
			case 11:
				iapId = "soc02";
				break;
			case 12:
				iapId = "soc04";
				break;
			case 14:
				iapId = "soc01";
				break;
			
		default:
			break;
		}
		MiBuyInfo miBuyInfo = new MiBuyInfo();
		// 商户为本次购买生成的唯一订单号
		miBuyInfo.setCpOrderId(java.util.UUID.randomUUID().toString());
		miBuyInfo.setProductCode(iapId);
		// 调用小米平台SDK支付接口
		miBuyInfo.setCount(1);
		MiCommplatform.getInstance().miUniPay(activity, miBuyInfo,
				new OnPayProcessListener() {
					@Override
					public void finishPayProcess(final int code) {
						// The result is reposted to the main looper before the toast is shown.
						new Handler(activity.getMainLooper()).post(new Runnable() {
							public void run() {
								// Code 0 means success; the two listed negative codes show a
								// failure toast, and any other code is ignored with no feedback.
								switch (code) {
								case 0:
									Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
										@Override
										public void run() {
											backProductPurchased(Const.nTag);
										}
									});
									Toast.makeText(activity, "购买成功", Toast.LENGTH_LONG).show();
									break;
								case -18004:
									Toast.makeText(activity, "购买失败", Toast.LENGTH_LONG).show();
									break;
								case -18003:
									Toast.makeText(activity, "购买失败", Toast.LENGTH_LONG).show();
									break;
								default:
									break;
								}
							}
						});
						
						
					}
				});
		
	}
	
	public static void ShowDialog(String type)
	{
		Log.i("dev","dev------------ShowDialog1=" + type);
		// Only "3" goes through the handler to show the custom exit dialog; any other string
		// starts the MiCommplatform exit flow. A null type throws here.
		if (type.equals("3"))
		{
			Log.i("dev","dev------------ShowDialog2=" + type);
			Message message = new Message();
	        Bundle bundle = new Bundle();
	        // Integer.valueOf on "3" gives 3, the value handleMessage checks for.
	        bundle.putInt("type", Integer.valueOf(type));
	        message.setData(bundle);
	        handler.sendMessage(message);
		}
		else 
		{
			MiCommplatform.getInstance().miAppExit(activity,
				new OnExitListner() {
					@Override
					public void onExit(int code) {
						Log.e("errorCode===", code + "");
						// Only code 10001 goes on to GameInterface.exit. Confirming there finishes
						// the activity and kills the process, while cancelling does nothing.
						if (code == 10001) {
							// 游戏退出或销毁的操作
							GameInterface.exit(activity, new GameInterface.GameExitCallback() {
								public void onConfirmExit() {
									activity.finish();
									android.os.Process.killProcess(android.os.Process.myPid());
								}
								
								public void onCancelExit() {
								}
							});
						}
					}
				});
		}
	}
	public static void UmengLevel(final String level)
	{
	}
	/**游戏失败界面*/
	public static void FailureDialog()
	{
		
	}
	/**
	 * Receives ShowDialog's messages, and only type 3 does anything. The dialog is not cancelable,
	 * so the back key cannot close it. Tapping the RR layout dismisses it, and btnQuit finishes
	 * the activity and ends the process.
	 */
	static final Handler handler = new Handler() {  
		public void handleMessage(Message msg) {   
          int type = msg.getData().getInt("type");  
          if (type == 3)
          {
        	  View view = View.inflate(activity, R.layout.exitview, null);
  			  AlertDialog.Builder builder = new AlertDialog.Builder(activity);
  			builder.setView(view);
    		   final AlertDialog dialog = builder.create();
    		   dialog.setCancelable(false);
    		   dialog.show();
    		   RelativeLayout relativeLayout = view.findViewById(R.id.RR);
    		   relativeLayout.setOnClickListener(new OnClickListener() {
    				@Override
    				public void onClick(View v) {
    					dialog.dismiss();
    				}
    			});
    		   ImageButton btnQuit = view.findViewById(R.id.btnQuit);
    		   btnQuit.setOnClickListener(new OnClickListener() {
    				   @Override
    				   public void onClick(View v) {
    				       activity.finish();
    					   android.os.Process.killProcess(android.os.Process.myPid());
    					   dialog.dismiss();
    				    }
    			  });
          }
           
       }  
   };  
   
   public static void ShowEast2westSDK()
   {
	   MIinit();
   }
	public static void showVideos() {
	}
	
	public static void ShowAd() {
	}
	
	public static void ShowAd(boolean showcp, boolean showcase, boolean oscp) 
	{
	}
	public static void ShowAd(boolean type, boolean cp, long time)
	{
	}

	public static void ReadUMengParam()
	{
	}
	
	/**
	 * Posts an empty UTF-8 form to URL with 2000 ms connect and read timeouts. It returns the body
	 * only for status 200; any other status, or an I/O or protocol error, returns the initial
	 * empty result, so callers never get null. The call blocks, so it must run off the main
	 * thread.
	 */
	public static String HttpUrlpost(String URL)
	{
	   
		HttpPost httpPost = new HttpPost(URL);
		// 其中HttpPost是HttpUriRequest的子类
		String strResult = "";
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		
		try {
			HttpClient httpClient = new DefaultHttpClient(); 
			httpClient.getParams().setParameter(
			CoreConnectionPNames.CONNECTION_TIMEOUT, 2000);
			httpClient.getParams().setParameter(
			CoreConnectionPNames.SO_TIMEOUT, 2000);//超时设置
					 
			httpPost.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));

			HttpResponse httpResponse = httpClient.execute(httpPost);
			if (httpResponse.getStatusLine().getStatusCode() == 200) {
				strResult = EntityUtils.toString(httpResponse.getEntity());
			}
			httpClient.getConnectionManager().shutdown();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
        return strResult;
	}
	
	//获取当前时间
	final public static String  GetServerDate()
	{
		// Returns whatever GetServerParameter last stored, which may still be Const's earlier
		// value while that request is in flight.
		return Const.ServerDate;
	}
	
	final public static void  GetServerParameter()
	{
		  // Fetches on a new thread and returns at once; Const.ServerDate is written only when the
		  // request completes.
		  new Thread(new Runnable() {
	            @Override
	            public void run() {
	            	Const.ServerDate = HttpUrlpost(Const.ServerHost + "/datetime.php");

	        }
		  }).start(); 
	}
	
	public static void ExitGame()
	{
	}
}
