/*
 * Runs one SOAP request off the main thread while a loading dialog is shown, and hands the parsed
 * reply to a ServiceCallBack. onPreExecute wraps the caller's data in a JSON envelope with
 * sessionId, requestTime and params. By default it then replaces that envelope with the output of
 * RSAUtils.signParamJson, using the private key from BaseApplication. doInBackground sends the
 * string through a fresh DMWebService, and onPostExecute closes the dialog, turns error codes into
 * toasts and calls back with success or failure. The option methods and setServiceCallBack must be
 * called before execute, because the later stages read those fields.
 */
package com.galnenia.webservice;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.galnenia.base.BaseApplication;
import com.galnenia.bean.DataCallBack;
import com.galnenia.bean.UserBean;
import com.galnenia.bicyclerental2.LoginActivity;
import com.galnenia.encript.RSAUtils;
import com.galnenia.utils.DBManager;
import com.galnenia.utils.MyDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class AsyncWebService extends AsyncTask<Object,Integer,Object> {

    private MyDialog dialog=null;

    private Context context;
    private String funcitonName;
    private Object dataobject;
    private String methParent;
    private ServiceCallBack serviceBack=null;
    private int type=-1;
    private boolean isencry=true;
    private String strdata=null;
    private DMWebService dmService=null;
    private String result=null;
    private boolean isreturn=true;
    private boolean pay=false;

    private boolean noOthor=false;

    private boolean bickser=false;

    private static final String TAG="AsyncWebService";


    /**
     * A type of 1 makes a successful callback carry only the reply's data field; any other value
     * passes the whole reply text.
     */
    public AsyncWebService(Context con,Object data,String funName,int type){
        this.context=con;
        dataobject=data;
        funcitonName=funName;
        this.type=type;
        dialog=new MyDialog(context);
    }

    public void bikeService(){
        bickser=true;
    }

    public void setServiceCallBack(ServiceCallBack serviceBack){
        this.serviceBack=serviceBack;
    }

    public void notEncry(){
        isencry=false;
    }

    /**
     * Sending dataobject.toString() in place of the envelope only takes effect together with
     * notEncry, since the signing step in onPreExecute overwrites strdata.
     */
    public void noOther(){
        noOthor=true;
    }

    public void payService(){
        pay=true;
    }

    @Override
    protected void onPreExecute() {
        dialog.showDialog();
        try {
            JSONObject param=new JSONObject();
            UserBean user= BaseApplication.getInstance().getUser_2();
            // With no logged-in user, sessionId is sent as an empty value rather than left out.
            if(user!=null){
                param.put("sessionId",user.getSessionID());
            }else{
                param.put("sessionId", "");
            }
            param.put("requestTime",getNowTime());
            if(dataobject==null)
                param.put("params","");
            else
                param.put("params",dataobject);
            strdata=param.toString();
            Log.d(TAG, "onPreExecute: "+funcitonName);
            if(noOthor){
                strdata=dataobject.toString();
            }
            if(isencry){
                strdata=RSAUtils.signParamJson(param,BaseApplication.getInstance().getPrivateKey());
                Log.d(TAG, "onPreExecute....: "+funcitonName);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected Object doInBackground(Object... strings) {
        dmService=new DMWebService();
        try{
            if(pay)
                dmService.payService();
            if(bickser)
                dmService.bikeService();
            // Any exception here leaves result null, and onPostExecute then makes no callback at
            // all.
            result=dmService.invokeWebService(strdata,funcitonName);
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    @Override
    protected void onPostExecute(Object object) {
        dialog.cacleDialog();
        DataCallBack dataBack=new DataCallBack();
        if(object!=null){
            String result=object.toString();
            // These codes come from DMWebService. After the toast, the text still goes to the JSON
            // parse below, which fails and yields a failure callback with the connection-error
            // message. Code 4 gets no toast here but takes the same JSON path.
            if(result.equals("1")||result.equals("2")||result.equals("3")){
               showError(result);
            }
            // isreturn is false only after cancleConnect, which stops any callback for a cancelled
            // request.
            if(isreturn){
                try {
                    JSONObject jsonobj = new JSONObject(result);
                    if(jsonobj.getBoolean("success")){
                        dataBack.setSuccess(true);
                        String redata=null;
                        if(type==1){
                            redata=jsonobj.getString("data");
                            dataBack.setObj(redata);
                        }else{
                            dataBack.setObj(result);
                        }
                        // serviceBack is used without a null check, so a task started without
                        // setServiceCallBack fails here.
                        serviceBack.onServiceCallBack(dataBack);
                    }else{
                        String redata=jsonobj.getString("msg");
                        // A msg containing 过期 is treated as an expired session: the user is sent
                        // to login, all activities are finished and stored users are deleted, and
                        // no callback is made.
                        if(redata.indexOf("过期")!=-1){
                            Toast.makeText(context,redata,Toast.LENGTH_LONG).show();
                            context.startActivity(new Intent(context,LoginActivity.class));
                            BaseApplication.getInstance().finishAllActivities();
                            DBManager.getInstance(context).delAllUser();
                        }else{
                            dataBack.setSuccess(false);
                            dataBack.setObj(redata);
                            serviceBack.onServiceCallBack(dataBack);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    dataBack.setSuccess(false);
                    dataBack.setObj("连接异常！");
                    serviceBack.onServiceCallBack(dataBack);
                }
            }
        }
    }

    private void showError(String result){
        int res=Integer.parseInt(result);
        switch (res){
            case 1:
                Toast.makeText(context,"连接异常！",Toast.LENGTH_LONG).show();
                break;
            case 2:
                Toast.makeText(context,"请求超时！",Toast.LENGTH_LONG).show();
                break;
            case 3:
                Toast.makeText(context,"网络异常,请检查网络连接！",Toast.LENGTH_LONG).show();
                break;
            case 4:
                Toast.makeText(context,"连接异常！",Toast.LENGTH_LONG).show();
        }
    }

    /**
     * dmService is set only once doInBackground starts, so cancelling earlier closes the dialog
     * but leaves isreturn true.
     */
    public void cancleConnect(){
        dialog.cacleDialog();
        if(dmService!=null){
            isreturn=false;
            dmService.stopCall();
            dmService=null;
        }
    }

    private static String getNowTime(){
        SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(new Date());
    }

    public static interface ServiceCallBack<T>{
        public void onServiceCallBack(DataCallBack callBack);
    }
}
