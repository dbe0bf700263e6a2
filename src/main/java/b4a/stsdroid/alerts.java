/*
 * Android service that listens for TCP connections on port 5500 and shows each text message it
 * receives through the notifiche activity. The nested receiver forwards any broadcast to this
 * service. onCreate sets up processBA once per process and raises service_create, which opens the
 * server socket. Each accepted connection replaces the current socket and AsyncStreams. Data
 * arriving there goes to _alertsastreams_newdata, which decodes the bytes as UTF-8, starts
 * notifiche if it is paused, queues its "Notifica" sub, and writes the same text back.
 * service_destroy closes the server, the stream and the socket.
 */
package b4a.stsdroid;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

public class alerts extends Service {
	public static class alerts_BR extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// The original intent rides along as the "b4a_internal_intent" extra, so the service
			// can recover it.
			BA.LogInfo("** Receiver (alerts) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, alerts.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, false, BA.class);
		}

	}
    static alerts mostCurrent;
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return alerts.class;
	}
	@Override
	public void onCreate() {
		super.onCreate();
        mostCurrent = this;
        // Process-wide setup runs only for the first creation in a process; later creations reuse
        // the existing processBA.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "b4a.stsdroid", "b4a.stsdroid.alerts");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                // Calls the main module's initializeProcessGlobals by reflection; any failure is
                // rethrown unchecked and aborts creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "b4a.stsdroid.alerts", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // When this returns false, service_create is not raised here; onStartCommand raises it
        // later inside the runnable queued with addWaitForLayout.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, true)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (alerts) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
	}
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// Sends the legacy start callback through onStartCommand, with zero flags and a zero start
		// id.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
            ;
        else {
        	// Deferred path: the runnable clears the paused state, raises service_create, runs
        	// handleStart, and then removes itself from the wait list.
        	ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
        		public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (alerts) Create **");
                    processBA.raiseEvent(null, "service_create");
                    handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
                }
            });
        }
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// Android's START_NOT_STICKY: after the process is killed, the system does not recreate
		// the service on its own.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (alerts) Start **");
    	// The service_start sub is looked up by name; if it takes a parameter, it receives the
    	// start intent wrapped by handleStartIntent.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
	
	@Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (alerts) Destroy **");
		// service_destroy is raised while processBA.service and mostCurrent are still set, so the
		// sub runs before those references are cleared.
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Returning null means clients cannot bind to this service.
		return null;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * The server, socket and stream are static and live with the process; _process_globals creates
 * them, and the events use the "Server" and "AlertsAStreams" prefixes.
 */
public static anywheresoftware.b4a.randomaccessfile.AsyncStreams _alertsastreams = null;
public static anywheresoftware.b4a.objects.SocketWrapper.ServerSocketWrapper _alertsserver = null;
public static anywheresoftware.b4a.objects.SocketWrapper _alertssocket = null;
public b4a.example.dateutils _dateutils = null;
public QualaTix.V1.azteccode _azteccode = null;
public QualaTix.V1.qrcode _qrcode = null;
public QualaTix.V1.code25i _code25i = null;
public QualaTix.V1.ean13 _ean13 = null;
public QualaTix.V1.ean8 _ean8 = null;
public QualaTix.V1.code128 _code128 = null;
public QualaTix.V1.pdf417 _pdf417 = null;
public QualaTix.V1.code39 _code39 = null;
public QualaTix.V1.code93 _code93 = null;
public QualaTix.V1.code11 _code11 = null;
public b4a.stsdroid.main _main = null;
public b4a.stsdroid.ordin _ordin = null;
public b4a.stsdroid.impo _impo = null;
public b4a.stsdroid.richtavolo _richtavolo = null;
public b4a.stsdroid.richcliente _richcliente = null;
public b4a.stsdroid.caricamento _caricamento = null;
public b4a.stsdroid.modulo _modulo = null;
public b4a.stsdroid.consulta _consulta = null;
public b4a.stsdroid.richtavolovis _richtavolovis = null;
public b4a.stsdroid.func _func = null;
public b4a.stsdroid.batteria _batteria = null;
public b4a.stsdroid.calcoloresto _calcoloresto = null;
public b4a.stsdroid.notifiche _notifiche = null;
public b4a.stsdroid.ordersend _ordersend = null;
public b4a.stsdroid.ordiniweb _ordiniweb = null;
public b4a.stsdroid.satispay _satispay = null;
/**
 * Handles each chunk that AsyncStreams delivers; the whole buffer is decoded as UTF-8 text.
 */
public static String  _alertsastreams_newdata(byte[] _buffer) throws Exception{
String _notifica = "";
_notifica = anywheresoftware.b4a.keywords.Common.BytesToString(_buffer,(int) (0),_buffer.length,"UTF8");
// The notifiche activity is started first when it is paused, and CallSubDelayed2 then passes the
// text to its Notifica sub.
if (anywheresoftware.b4a.keywords.Common.IsPaused(alerts.processBA,mostCurrent._notifiche.getObject())) { 
anywheresoftware.b4a.keywords.Common.StartActivity(alerts.processBA,(Object)(mostCurrent._notifiche.getObject()));};
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(alerts.processBA,(Object)(mostCurrent._notifiche.getObject()),"Notifica",(Object)(_notifica));
// echo the received text back to the sender
_alertsastreams.Write(_notifica.getBytes("UTF8"));
anywheresoftware.b4a.keywords.Common.LogImpl("617039370",_notifica,0);
return "";
}
/**
 * Logs the message of the last exception; the connection is not closed or replaced here.
 */
public static String  _alertsastreams_error() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("617104897",anywheresoftware.b4a.keywords.Common.LastException(alerts.processBA).getMessage(),0);
return "";
}
public static String  _process_globals() throws Exception{
_alertsserver = new anywheresoftware.b4a.objects.SocketWrapper.ServerSocketWrapper();
_alertsastreams = new anywheresoftware.b4a.randomaccessfile.AsyncStreams();
_alertssocket = new anywheresoftware.b4a.objects.SocketWrapper();
return "";
}
public static String  _server_newconnection(boolean _successful,anywheresoftware.b4a.objects.SocketWrapper _newsocket) throws Exception{
// On success, the new socket replaces _alertssocket and its streams are wrapped in AsyncStreams
// with the "AlertsAStreams" event prefix. On failure, the exception message is shown as a toast.
if (_successful) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Notifica"),anywheresoftware.b4a.keywords.Common.False);
// an earlier connection still open is closed before the new one takes its place
_alertssocket.Close();
_alertssocket = _newsocket;
_alertsastreams.Initialize(alerts.processBA,_alertssocket.getInputStream(),_alertssocket.getOutputStream(),"AlertsAStreams");
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(alerts.processBA).getMessage()),anywheresoftware.b4a.keywords.Common.True);
 };
// keep accepting further connections
_alertsserver.Listen();
return "";
}
public static String  _service_create() throws Exception{
// Binds to port 5500 with the "Server" event prefix, which routes accepted connections to
// _server_newconnection.
_alertsserver.Initialize(alerts.processBA,(int) (5500),"Server");
_alertsserver.Listen();
// Logs the device address that clients need in order to connect.
anywheresoftware.b4a.keywords.Common.LogImpl("616777219","MyIp = "+_alertsserver.GetMyIP(),0);
return "";
}
public static String  _service_destroy() throws Exception{
// Closes the listener first, so no new connection replaces the socket while the stream and socket
// are being closed.
_alertsserver.Close();
_alertsastreams.Close();
_alertssocket.Close();
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// Start requests need no handling; all setup happens in _service_create.
return "";
}
}
