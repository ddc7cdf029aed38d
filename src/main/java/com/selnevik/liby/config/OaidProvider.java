/*
 * Obtains the device OAID through the miitmdid SDK, reached mostly by reflection, and passes it to
 * one callback while caching it in shared preferences under "oaid". init loads the SDK entry
 * point, then either answers from the cache or calls MdidSdkHelper.InitSdk with a dynamic proxy of
 * the SDK listener interface. IdentifierHandler, the proxy's handler, reads the supplier, updates
 * the cache and fires the callback. The context field is set only in init and is read later by the
 * handler, so init must run before any listener call arrives.
 */
package com.selnevik.liby.config;

import android.content.Context;
import android.text.TextUtils;

import com.bun.miitmdid.core.JLibrary;
import com.selnevik.common.utils.LogUtils;
import com.selnevik.common.utils.SpHelper;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * OAID provider based on the miitmdid SDK.
 */
public final class OaidProvider {

    public interface OaidCallback {
        void onOaid( String oaid );
    }

    private OaidCallback callback;
    /**
     * Application context, null until init assigns it; clearOaid and the handler both depend on
     * it.
     */
    private Context      context;

    public OaidProvider( OaidCallback callback ) {
        this.callback = callback;
    }

    public void init( Context context ) {
        // Keeps the application context rather than the caller's, so later listener calls do not
        // rely on the caller's own context.
        this.context = context.getApplicationContext();
        try {
            JLibrary.InitEntry( this.context );
        } catch ( Throwable e ) {
            LogUtils.e( "mlttag", "miitmdid init fail: " + e.toString() );
            // Clears the cache before the null callback, so no earlier OAID outlives a failed SDK
            // load.
            clearOaid();
            notifyCallback( null );
            return;
        }

        String cachedOaid = ( String ) SpHelper.get( this.context, "oaid", "" );
        // A non-empty cached value skips the SDK completely; only a missing entry, which reads as
        // the "" default, leads to a fresh request.
        if ( !TextUtils.isEmpty( cachedOaid ) ) {
            logSupport( true, cachedOaid );
            notifyCallback( cachedOaid );
            return;
        }

        try {
            // Passes the caller's context, not the stored application context, because the
            // parameter shadows the field.
            requestDeviceIds( context );
        } catch ( Throwable t ) {
            LogUtils.d( "mlttag", "miitmdid getDeviceIds error: " + t );
        }
    }

    private void requestDeviceIds( Context context ) {

        long start = System.currentTimeMillis();

        int ret = initSdk( context );

        LogUtils.d( "mlttag", "miitmdid return value: " + ret + ", constTm: " + ( System.currentTimeMillis() - start ) );

        // Only -1 gives an immediate null callback; any other code leaves the answer to the proxy
        // listener.
        if ( ret == -1 ) {
            notifyCallback( null );
        }
    }

    /**
     * Returns the SDK result code, or -1 when no listener interface loads, the helper class is
     * absent, InitSdk is not found, or the call throws.
     */
    private int initSdk( Context context ) {

        Class<?> listenerClass = findListenerClass();
        if ( null == listenerClass ) {
            LogUtils.d( "mlttag", "miitmdit identifierListener class not found" );
            return -1;
        }

        try {
            InvocationHandler handler = new IdentifierHandler();
            Object listener = Proxy.newProxyInstance( listenerClass.getClassLoader(), new Class[]{ listenerClass }, handler );
            Class<?> helperClass = Class.forName( "com.bun.miitmdid.core.MdidSdkHelper" );
            // getDeclaredMethod matches only a method declared on MdidSdkHelper itself with
            // exactly this parameter list; invoking it with a null target requires it to be
            // static.
            Method initMethod = findMethod( helperClass, "InitSdk", Context.class, boolean.class, listenerClass );
            Object result = invokeMethod( initMethod, null, context, true, listener );
            // A missing result fails the unboxing and ends up in the catch below
            return ( Integer ) result;
        } catch ( Throwable t ) {
            LogUtils.d( "mlttag", "miitmdit InitSdk error: " + t.getMessage() );
            return -1;
        }
    }

    private Class<?> findListenerClass() {
        String[] candidates = new String[]{ "com.bun.supplier.IIdentifierListener", "com.bun.miitmdid.core.IIdentifierListener" };
        for ( String name : candidates ) {
            try {
                return Class.forName( name );
            } catch ( ClassNotFoundException e ) {
                // Keep looking
            }
        }
        return null;
    }

    /**
     * Searches only methods declared on target itself, not inherited ones, and returns null
     * instead of throwing.
     */
    private Method findMethod( Class<?> target, String name, Class<?>... parameterTypes ) {
        try {
            return target.getDeclaredMethod( name, parameterTypes );
        } catch ( NoSuchMethodException e ) {
            return null;
        }
    }

    /**
     * Returns null for a null method, an access failure or an exception raised inside the method,
     * so callers cannot tell these from a genuine null result.
     */
    private Object invokeMethod( Method method, Object target, Object... args ) {
        if ( null == method ) {
            return null;
        }
        try {
            return method.invoke( target, args );
        } catch ( IllegalAccessException | InvocationTargetException e ) {
            return null;
        }
    }

    private void logSupport( boolean support, String oaid ) {
        LogUtils.d( "mlttag", "OnSupport(" + "support: " + ( support ? "true" : "false" ) + ", OAID: " + oaid + ")" );
    }

    private void clearOaid() {
        SpHelper.remove( context, "oaid" );
    }

    private void notifyCallback( String oaid ) {
        if ( null != callback ) {
            callback.onOaid( oaid );
        }
    }

    private class IdentifierHandler implements InvocationHandler {

        @Override
        public Object invoke( Object proxy, Method method, Object[] args ) {
            try {
                return handle( proxy, method, args );
            } catch ( Throwable t ) {
                LogUtils.d( "mlttag", "miitmdit invoke error: " + t.getMessage() );
                return null;
            }
        }

        private Object handle( Object proxy, Method method, Object[] args ) {

            // A call counts as the support callback when it is named OnSupport in any letter case,
            // or when it has exactly two arguments and the second is not null.
            boolean shouldHandle = "OnSupport".equalsIgnoreCase( method.getName() )
                                   || null != args && args.length == 2 && null != args[ 1 ];

            if ( !shouldHandle ) {
                return null;
            }

            Object idSupplier = args[ 1 ];
            if ( null == idSupplier ) {
                logSupport( false, null );
                clearOaid();
                notifyCallback( null );
                return null;
            }
            Class<?> supplierClass = idSupplier.getClass();
            // Lookups run on the supplier's runtime class, so a method inherited from a superclass
            // comes back null.
            Method isSupportedMethod = findMethod( supplierClass, "isSupported" );
            Method getOaidMethod = findMethod( supplierClass, "getOAID" );
            Method shutDownMethod = findMethod( supplierClass, "shutDown" );

            // A missing isSupported counts as unsupported.
            boolean supported = null != isSupportedMethod && ( Boolean ) invokeMethod( isSupportedMethod, idSupplier );

            String oaid = null != getOaidMethod ? ( String ) invokeMethod( getOaidMethod, idSupplier ) : null;

            logSupport( supported, oaid );

            // shutDown runs only after both values are read, and is skipped when the supplier
            // lacks it.
            invokeMethod( shutDownMethod, idSupplier );

            if ( supported ) {
                SpHelper.put( context, "oaid", oaid );
            } else {
                clearOaid();
            }

            // The callback receives the OAID even when unsupported, so it can see a value that was
            // not cached.
            if ( null != callback ) {
                callback.onOaid( oaid );
            }

            return null;
        }
    }
}
