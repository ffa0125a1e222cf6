/*
 * Sends one JSON string as the jsonStr parameter of a SOAP 1.1 call through ksoap2 and returns the
 * reply as text. The endpoint is the base URL plus a service name picked by the pay and bike flags
 * set before the call. Failures become short codes instead of exceptions, and AsyncWebService
 * reads those codes back. stopCall cuts the connection of the transport kept from the latest call.
 */
package com.galnenia.webservice;

import android.util.Log;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class DMWebService {
    private static final String URL = "http://203.0.113.10:8099/mobileAppServer/services/";
    private final static String PAY_NAMESPACE="http://service.pay.vendor.example/";
    private static final String ACCOUNT_NAMESPACE="http://service.account.mwp.vendor.example/";
    private HttpTransportSE transport=null;
    private boolean ispay=false;
    private boolean bickservice=false;
    public void payService()
    {
        ispay=true;
    }

    public void bikeService(){
        bickservice=true;
    }

    /**
     * The flags combine: pay switches both namespace and path, and bike then overrides only the
     * path, so pay plus bike uses the pay namespace with BikeConnService.NAME.
     */
    public  synchronized String invokeWebService(String json, String funName) {
        String namespace = ACCOUNT_NAMESPACE;
        String uri = AccountService.NAME;
        if(ispay){
            namespace=PAY_NAMESPACE;
            uri = PayService.NAME;
        }
        if(bickservice){
            uri=BikeConnService.NAME;
        }
        String retrunJson=null;
        SoapObject request = new SoapObject(namespace, funName);
        request.addProperty("jsonStr", json);
        // 发送方法
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                SoapEnvelope.VER11);//110
        envelope.dotNet = false;// .net要设为true
        envelope.setOutputSoapObject(request);
        transport = new HttpTransportSE(URL + uri);
        try {
            // The SOAP action is the namespace followed by the operation name, for example the
            // account namespace plus login.
            transport.call(namespace + funName, envelope);
            Object obj = envelope.getResponse();
            // A null response becomes an empty string, which the caller cannot parse as JSON.
            if(obj!=null)
                retrunJson = obj.toString();
            else
                retrunJson="";
        } catch (SoapFault soapFault) {
            soapFault.printStackTrace();
            Log.i("TAG", "错误信息---soapFault");
            // The codes are 1 for a SOAP fault or other I/O error, 2 for a socket timeout, 3 for a
            // ConnectException and 4 for an XML parse error.
            retrunJson = "1";
        }catch (IOException ioExceptoin){
            if (ioExceptoin instanceof SocketTimeoutException)  {
                retrunJson = "2";
            } else if (ioExceptoin instanceof ConnectException) {
                retrunJson = "3";
            } else {
                retrunJson = "1";
            }
            Log.i("TAG", "错误信息---soapFault"+ioExceptoin.getMessage());
        } catch (XmlPullParserException e) {
            e.printStackTrace();
            Log.i("TAG", "错误信息---XmlPullParserException");
            retrunJson = "4";
        }
        return retrunJson;
    }

    public void stopCall(){
        if(transport!=null){
            try {
                transport.getServiceConnection().disconnect();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
