/*
 * Bridges the Cocos2d-x native layer and the Android side in both directions. Inbound calls from
 * native code are packed into a JSONObject and posted to mProxyHandler, which maps each message
 * code to one JavaListener method on the handler's thread. Outbound calls go through the runSend
 * overloads, which turn their arguments into a string and queue sendMessageToNative on the GL
 * thread. The singleton, activity and listener are static shared state, so getInstance,
 * setActivity and setListener should run before messages arrive. The class also has helpers for
 * locale checks, package info, sorting users by pinyin initials and saving QR code images.
 */
package com.adapter;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import net.glxn.qrgen.android.QRCode;
import net.glxn.qrgen.core.image.ImageType;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.R;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JAVA代理器,集中管理java端需调用的接口
 */
public class JavaBridge {

    private static JavaBridge mInstance = null;
    /**
     * The first call creates the instance, and that also builds mProxyHandler. The no-argument
     * Handler binds to the Looper of the calling thread, so the first call decides which thread
     * handles the dispatched messages.
     */
    public static JavaBridge getInstance() {
        if (mInstance == null)
            mInstance = new JavaBridge();
        return mInstance;
    }

    /**
     * This is static even though an instance method sets it, so every caller shares one activity.
     * getAppVersion, getAppPackageName and the back-key toast all read it.
     */
    private static Cocos2dxActivity mActivity = null;
    public void setActivity(Cocos2dxActivity activity) {
        mActivity = activity;
    }

    public Activity getActivity(){
    	return mActivity;
    }
    
    /**
     * This is read on each dispatched message. While it is null, every listener-bound message code
     * is silently ignored.
     */
    private static JavaListener mListener = null;
    public void setListener(JavaListener listener) {
        mListener = listener;
    }
    /**
     * Returns null when there is no activity or the lookup throws, because every exception is
     * swallowed. Callers treat null as "return an empty string".
     */
    private static PackageInfo getPackageInfo()
    {
    	PackageInfo pi = null;
    	try {
			PackageManager pm = mActivity.getPackageManager();
			pi = pm.getPackageInfo(mActivity.getPackageName(),PackageManager.GET_CONFIGURATIONS);
		} catch (Exception e) {
		}
    	return pi;
    }
    
	/**
	 * Returns true only when the language is "zh" and the region is "tw", compared in lower case.
	 * For example, zh_TW gives true, while zh_HK and zh_CN give false.
	 */
	public static boolean isTraditionalChinese(){
		Locale locale = Locale.getDefault();
    	String language = locale.getLanguage();
    	String country = locale.getCountry().toLowerCase();
    	
    	return "zh".equals(language)
    			&& !"cn".equals(country) 
    			&& "tw".equals(country);
	}
	/**
	 * Gives seconds since the epoch, truncated to int. For example, 1,700,000,000,123 ms becomes
	 * 1700000000.
	 */
	public static int getSystemTimeStamp(){
		return (int)(System.currentTimeMillis()/1000);
	}
	
    /**
     * Always returns false. No Bluetooth state is queried here.
     */
    public static boolean isBluetoothConnected(){
    	return false;
    }
    
    
    /**
     * The input alternates uid and name: [uid0, name0, uid1, name1, ...]. A trailing unpaired
     * element is ignored. The result is {"rows":[{"uid":..,"letter":..},...]} after sorting with
     * SortUserComparator. A null array gives "", and a JSONException also leaves the result "".
     */
    public static String sortUserList(String[] listArray){
    	String list = "";
    	if(listArray == null)
    		return list;
    	ArrayList<UserInfo> userlist = new ArrayList<UserInfo>();
    	// Starting at 1 and stepping by 2 means i always points at a name and i-1 at its uid. With
    	// a length of 5, the pairs used are (0,1) and (2,3).
    	for(int i=1; i<listArray.length; i+=2){
    		String uid = listArray[i-1];
    		if(uid != null && uid.length()>0 ){
    			// A uid that is not a decimal integer throws NumberFormatException, and nothing
    			// here catches it. Uids that are zero or negative are skipped, and so are empty
    			// uids.
    			int uidint = Integer.parseInt(uid);
    			if(uidint > 0){
    				 UserInfo userinfo = new UserInfo();
    				 userinfo.setUserID(uidint);
    				 String name = listArray[i];
    				 if(name != null && name.length() > 0){
    					 userinfo.setUserNickname(name);
    					 // Names with no characters at or above 128, such as "Tom", give an empty
    					 // string from getSpells. They are then grouped under "#".
    					 String initial = getSpells(name);
    					 if(initial == null || initial.length() == 0)
    						 initial = "#";
    					 userinfo.setUserAllInitials(initial.toUpperCase());
    				 }else{
    					 userinfo.setUserAllInitials("#");
    				 }
    				 userlist.add(userinfo);
    			}
    		}
    	}
    	// Sorting happens before serialization, so the order of the JSON rows is the comparator's
    	// order.
    	Collections.sort(userlist, new SortUserComparator());
    	try {
    		JSONObject listobject = new JSONObject();
    		JSONArray arrayjson = new JSONArray();
    		for (int j = 0; j < userlist.size(); j++) {
    			UserInfo info = userlist.get(j);
    			if(info != null){
    				JSONObject obj = new JSONObject();
    				obj.put("uid", info.getUserID());
    				obj.put("letter", info.getUserInitials());
    				arrayjson.put(obj);
    			}
    				
    		}
    		listobject.put("rows", arrayjson);
    		list = listobject.toString();
    	} catch (JSONException e) {
    		
    	}
    	return list;
    }
	
	/**
	 * Builds one initial per non-ASCII character and skips every character below 128. For example,
	 * a name like "A你" contributes only the initial of its second character.
	 */
	public static String getSpells(String characters) {  
	        StringBuffer buffer = new StringBuffer();  
	        for (int i = 0; i < characters.length(); i++) {  
	            char ch = characters.charAt(i);  
	            if ((ch >> 7) == 0) {  
	                // 判断是否为汉字，如果右移7位为0就不是汉字，否则是汉字  
	            } else {  
	                // A non-null result is always appended. That includes '-', which convert
	                // returns when the code falls outside the table.
	                Character spell = getFirstLetter(ch);  
	                if (spell != null) {
	                    buffer.append(String.valueOf(spell));  
	                }
	            }  
	        }  
	        return buffer.toString();  
	}  
	
	
	public static Character getFirstLetter(char ch) {  
	        byte[] uniCode = null;  
	        Character character = null;
	        try {  
	            // GBK gives two bytes for a Chinese character. Those bytes go on to convert.
	            uniCode = String.valueOf(ch).getBytes("GBK");  
	        } catch (UnsupportedEncodingException e) {  
	            e.printStackTrace();  
	            return character;  
	        }  
	  
	        // A single positive byte under 128 marks an ASCII character, so the result is null.
	        // High GBK bytes are negative as Java bytes and go to convert.
	        if (uniCode[0] < 128 && uniCode[0] > 0) { // 非汉字  
	           character = null;  
	        } else {  
	            character = convert(uniCode);  
	        }  
	  
	        return character;  
	}

	/**
	 * 获取一个汉字的拼音首字母。 GB码两个字节分别减去160，转换成10进制码组合就可以得到区位码
	 * 例如汉字“你”的GB码是0xC4/0xE3，分别减去0xA0（160）就是0x24/0x43
	 * 0x24转成10进制就是36，0x43是67，那么它的区位码就是3667，在对照表中读音为‘n’
	 */

	public static char convert(byte[] bytes) {
		// The result stays '-' unless the combined code lands inside one of the table's ranges.
		char result = '-';
		for (int i = 0; i < bytes.length; i++) {
			// The subtraction works on signed bytes and relies on wraparound. For example, 0xC4 is
			// -60 as a byte, -60-160 = -220, and that stores back as 36. The caller's array is
			// modified in place.
			bytes[i] -= GB_SP_DIFF;
		}
		// First byte times 100 plus the second byte. For example, 36 and 67 combine to 3667.
		int secPosValue = bytes[0] * 100 + bytes[1];

		// This runs 23 times, one per letter, and uses adjacent pairs of secPosValueList, which
		// has 24 entries. Entry i+1 is the exclusive upper bound for letter i. For example, 3667
		// is at least 3635 and below 3722, so i is 12 and firstLetter[12] is used.
		for (int i = 0; i < 23; i++) {
			if (secPosValue >= secPosValueList[i]
					&& secPosValue < secPosValueList[i + 1]) {
				result = firstLetter[i];
				break;
			}
		}
		return result;
	}
	
	/**
	 * This is the offset subtracted from each GBK byte in convert.
	 */
	public static final int GB_SP_DIFF = 160; 
	// 存放国标一级汉字不同读音的起始区位码
	public static final int[] secPosValueList = { 1601, 1637, 1833, 2078,
			2274, 2302, 2433, 2594, 2787, 3106, 3212, 3472, 3635, 3722, 3730,
			3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5600 };

	// 存放国标一级汉字不同读音的起始区位码对应读音
	public static final char[] firstLetter = { 'a', 'b', 'c', 'd', 'e', 'f',
			'g', 'h', 'j', 'k', 'l', 'm', 'n', 'o', 'p', 'q', 'r', 's', 't',
			'w', 'x', 'y', 'z' };
	/**
	 * Any existing file at filename is deleted first, so a null bitmap still removes the old file
	 * and then returns false. The image is written as JPEG at quality 80. A true return means no
	 * IOException happened; it does not check the result of compress.
	 */
	public static boolean  saveBitmapFile(Bitmap bitmap, String filename){
    	if(filename != null){
        	File file = new File(filename);
        	if(file != null && file.exists()){
        		file.delete();
        	}
        }
    	boolean ret = false;
    	if(bitmap != null){
    		File file = new File(filename);
			// try-with-resources also closes the stream. The explicit flush and close run first so
			// the data reaches the file before ret is set.
			try (BufferedOutputStream bos = new BufferedOutputStream(
						new FileOutputStream(file))) {
				bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
				bos.flush();
				bos.close();

				ret = true;
			} catch (IOException e) {
				
			}
    	}
    	
    	return ret;
    }
	
	
	/**
	 * Expects exactly two elements. Anything else returns "". Only params[1] is used, and it
	 * serves both as the QR content and as the file name.
	 */
	public static String generateQRCode(String[] params){

		if(params == null || params.length != 2){
			return "";
		}
		String pathname = "";
		String qrcodename = params[1];
		
		// The file goes into the Cocos2d-x writable directory. A name containing path separators
		// would point into a subdirectory of it.
		pathname = Cocos2dxHelper.getCocos2dxWritablePath()+qrcodename;
		// Encodes the string as a 454x454 pixel JPG-typed bitmap. saveBitmapFile then re-encodes
		// it to disk.
		Bitmap bitmap = QRCode.from(qrcodename).to(ImageType.JPG).withSize(454, 454).bitmap();
		boolean ret = saveBitmapFile(bitmap,pathname);
		if(ret){
			return pathname;
		}
		return "";
	}
	
	/**
	 * Compares only the language code. en_US, en_GB and plain "en" all return true.
	 */
	public static boolean isEnglish() {
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        System.out.println("isEnglish:"+language);
        return  "en".equals(language);
    }
    

    /**
     * Returns "" when no activity is set or the package lookup fails. Otherwise it returns the
     * manifest versionName.
     */
    public static String getAppVersion(){
    	String version = "";
    	if(mActivity == null){
    		return version;
    	}
    	
    	PackageInfo pi = getPackageInfo();
    	if(pi != null){
    		version = pi.versionName;
    	}
    	
    	return version;
    }
    
    /**
     * Returns "" under the same conditions as getAppVersion. The name is read from PackageInfo,
     * not from the activity directly.
     */
    public static String getAppPackageName(){
    	String name = "";
    	if(mActivity == null){
    		return name;
    	}
    	PackageInfo pi = getPackageInfo();
    	if(pi != null){
    		name = pi.packageName;
    	}

    	return name;
    }
    
    /**
     * These codes become Message.what in mProxyHandler. Codes with no case there, such as
     * ShowDatePicker, ShowTimePicker, AppPause, AppResume and DefaultMsgType, fall to default and
     * are dropped.
     */
    public static final int ShowWXINUrl = 106;
    public static final int ShowClassTimePicker = 102;
    public static final int ShowClassDatePicker =103;
    public static final int ShowListPicker = 104;
    public static final int ShowMultListPicker = 105;
    public static final int ShowDatePicker = 100;
    public static final int ShowTimePicker = 101;
    public static final int ShowBirthPicker = 1;
    public static final int ShowAddressPicker = 2;
    public static final int ShowGenderPicker = 3;
    public static final int ShowPhotoWall = 108;
    public static final int ShowSingleMultListPicker = 107;
    public static final int LoadAL = 4;
    public static final int AppPause = 5;
    public static final int AppResume = 6;
    public static final int LogoutType = 7;
    public static final int KeycodeBack = 8;
    public static final int ShowAlertMsg = 9;
    public static final int ShowStatus = 10;
    public static final int HideStatus = 11;
    public static final int InstanceBluetooth = 12;
    public static final int StartScan  = 13;
    public static final int StopScan   = 14;
    public static final int ConnectDevice   = 15;
    public static final int DisconnectDevice = 16;
    public static final int WakeScreenOn = 17;
    public static final int WakeScreenOff = 18;
    public static final int GotoOpenBLSetting = 19;
    public static final int VibrateDevice = 20;
    public static final int GetImageFrom = 21;
    public static final int StartCameraWithId = 22;
    public static final int DefaultMsgType = 0;
    
    public static final int ShowProtocol = 27;
    /**
     * The codes from 10001 upward have no case in mProxyHandler.
     */
    public static final int CallbackBirth = 10001;
    public static final int CallbackAddress = 10002;
    public static final int CallbackGender = 10003;
    public static final int CallbackLogout = 10004;
    public static final int CallbackFindBL = 10005;
    public static final int CallbackConnectStatus = 10006;
    public static final int CallbackHeartRate = 10007;
    public static final int RequestSwitchOnBle = 10008;
    public static final int BleSwitchedBySystem = 10009;
    public static final int ReceiveDeviceConnected = 10010;
    public static final int CallbackAvatarPath = 10011;
    public static final int CallbackPhotoPath = 10012;
    public static final int CallbackBatteryLevel = 10013;
    
    /**
     * Sends an empty parameter string, because a null JSONObject becomes "" in
     * runSendJsonMessageToNative.
     */
    public static boolean runSendMessageToNative(int type,int model){

    	return runSendJsonMessageToNative(type,model,null);
    }
    
    /**
     * The list alternates key and value, and a trailing unpaired key is ignored. A JSONException,
     * for example from a null key, aborts the send and returns false. An empty or null list still
     * sends "{}".
     */
    public static boolean runSendMessageToNative(int type,int model,List<String> params) {
    	JSONObject obj = new JSONObject();
    	if(params != null){
			try {
				for (int i = 1; i < params.size(); i+=2) {
					obj.put(params.get(i-1), params.get(i));
				}
			} catch (JSONException e) {
				Log.e("JavaBridge", "runSendMessageToNative json exception");
				return false;
			}
    	}
    	
        return runSendJsonMessageToNative(type,model,obj);
    }
    
    /**
     * A null params gives "" rather than "{}". The native side therefore sees the two cases
     * differently.
     */
    public static boolean runSendJsonMessageToNative(int type,int model,JSONObject params){
    	String strParam = "";
    	if(params != null){
    		strParam = params.toString();
    	}
    	return runSendStringMessageToNative(type,model,strParam);
    }
    
    /**
     * Only queues the call onto the GL thread. It returns true at once, whatever the native side
     * later does with the message.
     */
    public static boolean runSendStringMessageToNative(final int type,final int model,final String params){

    	Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
    		@Override
    		public void run() {
    			sendMessageToNative(type,model,params);
    		}
    	});
    	
    	return true;
    }
    
    /**
     * 由C++调用，将键值对参数组装为json后转交主线程处理
     * @param type 消息类型
     * @param model 附带的整数参数
     * @param listArray 依次排列的键和值
     */
    public static boolean sendMessageFromNative(int type, int model, String [] listArray) {
    	// The loop pairs the elements as key then value, and a trailing unpaired key is ignored. A
    	// null array still posts an empty JSONObject.
    	JSONObject obj = new JSONObject();
    	boolean ret= false;
    	try {
    		if(listArray != null){
    			for(int i=1; i<listArray.length; i+=2){
    				obj.put(listArray[i-1], listArray[i]);
    			}
    		}
        	// This is reached only if every put succeeded. A JSONException skips posting and
        	// leaves ret false.
        	ret = sendMessageFromNative(type, model, obj);
		} catch (JSONException e) {
			e.printStackTrace();
		}
    	
    	return ret;
    }
    
    /**
     * Posts to the handler and returns without waiting for it. The model travels as arg1, arg2 is
     * always 0, and json becomes msg.obj. The call fails with false only when getInstance has
     * never been called.
     */
    public  static boolean sendMessageFromNative(int type, int model, JSONObject json) {

    	boolean ret = false;
        if (mInstance == null) {
            Log.e("JavaBridge", "sendMessageFromNative failed, mInstance not initialized");
            ret = false;
        }
        else {
        	mInstance.mProxyHandler.sendMessage(mInstance.mProxyHandler.obtainMessage(type,model,0,json));
            ret =  true;
        }
        return ret;
    }
    
    public static native void sendMessageToNative(int type,int model,String params);
    
    /**
     * Runs on the Looper captured when the singleton was built. Each case casts msg.obj to
     * JSONObject, which may be null when the JSONObject overload was given null. Cases without a
     * listener do nothing.
     */
    private Handler mProxyHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        	System.out.println("vms what="+msg.what);
            switch (msg.what) {
                case ShowBirthPicker:
                    if (mListener != null){
                    	JSONObject json = (JSONObject)msg.obj;
                        mListener.showBirthPicker(json);
                    }
                    break;
                case ShowWXINUrl:
                    if (mListener != null){
                    	JSONObject json = (JSONObject)msg.obj;
                        mListener.showWXinUrl(json);
                    }
                    break;
                case ShowClassTimePicker:
                    if (mListener != null){
                    	JSONObject json = (JSONObject)msg.obj;
                        mListener.showClassTimePicker(json);
                    }
                    break;
                case ShowClassDatePicker:
                    if (mListener != null){
                    	JSONObject json = (JSONObject)msg.obj;
                        mListener.showClassDatePicker(json);
                    }
                    break;
                case ShowAddressPicker:
                    if (mListener != null){
                    	JSONObject json = (JSONObject)msg.obj;
                        mListener.showAddressPicker(json);
                    }
                    break;
                case ShowGenderPicker:
                    if (mListener != null){
                    	JSONObject json = (JSONObject)msg.obj;
                        mListener.showGenderPicker(json);
                    }
                    break;  
                case ShowListPicker:
                    if (mListener != null){
                    	JSONObject json = (JSONObject)msg.obj;
                        mListener.showListPicker(json);
                    }
                    break;
                case ShowMultListPicker:
                    if (mListener != null){
                    	JSONObject json = (JSONObject)msg.obj;
                        mListener.showMultListPicker(json);
                    }
                    break;
                case ShowSingleMultListPicker:
                    if (mListener != null){
                    	JSONObject json = (JSONObject)msg.obj;
                        mListener.ShowSingleMultListPicker(json);
                    }
                    break;
                case ShowPhotoWall:
                    if (mListener != null){
                    	JSONObject json = (JSONObject)msg.obj;
                        mListener.showPhotoWall(json);
                    }
                    break;
                case LoadAL:
                    if (mListener != null)
                        mListener.loadAL();
                    break;
                case LogoutType:
                	if(mListener != null){
                		// arg1 carries the model value that was passed to sendMessageFromNative.
                		mListener.logoutType(msg.arg1);
                	}
                	break;
                case KeycodeBack:
                	// Double-press exit. Because exitTime starts at 0, the first press always
                	// shows the toast and records the time. A second press within 2000 ms calls
                	// exitApp and then System.exit(0). A press after 3000 ms only toasts again and
                	// resets the timer.
                	if (System.currentTimeMillis() - exitTime > 2000) {
					Toast.makeText(
							mActivity,
							mActivity.getResources().getString(
									R.string.exit_name), Toast.LENGTH_LONG)
							.show();
					exitTime = System.currentTimeMillis();
		             } else {
		               if (mListener != null)
		            	   mListener.exitApp();
		            
		            System.exit(0);
		             }
                	break;
                case ShowAlertMsg:
                	if(mListener != null){
                		JSONObject json = (JSONObject)msg.obj;
                		mListener.showAlertMsg(json);
                	}
                	break;
                case ShowStatus:
                	if(mListener != null){
                		mListener.showStatus();
                	}
                	break;
                case HideStatus:
                	if(mListener != null){
                		mListener.hideStatus();
                	}
                	break;
                case InstanceBluetooth:
                	if(mListener != null){
                		mListener.instanceBluetooth();
                	}
                	break;
                case StartScan:
                	if(mListener != null){
                		mListener.startScan();
                	}
                	break;
                case StopScan:
                	if(mListener != null){
                		mListener.stopScan();
                	}
                	break;
                case ConnectDevice:
                	if(mListener != null){
                		JSONObject json = (JSONObject)msg.obj;
                		mListener.connectDevice(json);
                	}
                	break;
                case DisconnectDevice:
                	if(mListener != null){
                		mListener.disconnectDevice();
                	}
                	break;
                case WakeScreenOn:
                	if(mListener != null){
                		mListener.wakeScreenOn();
                	}
                	break;
                case WakeScreenOff:
                	if(mListener != null){
                		mListener.wakeScreenOff();
                	}
                	break;
                case GotoOpenBLSetting:
                	if(mListener != null){
                		mListener.gotoOpenBLSetting();
                	}
                	break;
                case ShowProtocol:
                	if(mListener != null){
                		mListener.showProtocol();
                	}
                	break;
                case VibrateDevice:
                	if(mListener != null){
                		mListener.vibrateDevice();
                	}
                	break;
                case GetImageFrom:
                	if(mListener != null){
                		JSONObject json = (JSONObject)msg.obj;
                		mListener.getImageFrom(json);
                	}
                	break;
                case StartCameraWithId:
                	if(mListener != null){
                		JSONObject json = (JSONObject)msg.obj;
                		mListener.startCameraWithId(json);
                	}
                	break;
                default:
                	break;
            }
        }
    };
    
    /**
     * This holds the time of the last back press that showed the toast. Only the KeycodeBack case
     * reads or writes it.
     */
    private static long exitTime = 0;

}
