/*
 * Checks a remote XML feed for a newer version of the running app and reports the result in
 * dialogs or toasts. checkForUpdate decides whether a check is due, then starts a background
 * thread that runs checkForUpdates. That method reads the installed version code, calls
 * retrieveVersionInformation to download and parse the feed, stores the outcome in volatile fields
 * and posts showUI to the Handler. showUI records the success or failure time that the next
 * checkForUpdate reads, and clears the static busyChecking flag. The parsed list is also cached in
 * the default preferences, and retrieveFromPrefs reads it back.
 */
package com.appspot.swisscodemonkeys.common;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.widget.Toast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Externalizable;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.io.StringReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.parsers.FactoryConfigurationError;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

public class UpdateChecker {
	/**
	 * Preference file holding the two timestamps below; the cached version list goes to the
	 * default preferences instead.
	 */
	private final static String PREFS_NAME = "UpdateCheckerPrefs";
	private final static String LAST_UPDATE_PREF = "lastUpdateCheck";
	private final static String LAST_FAILED_PREF = "lastFailedCheck";
	
	/**
	 * Minimum gap between silent checks after a success; after a failure the gap is one hour (see
	 * checkForUpdate).
	 */
	private final static int UPDATE_HOURS = 24;
	
    private final static String UPDATE_HOST = "https://updates.example/";

    private final static boolean TESTING_MODE = false;
	
	private final Context context;
	
	/**
	 * Static, so it spans all instances; set when a check starts and cleared only at the end of
	 * showUI.
	 */
	private static volatile boolean busyChecking = false;
	private volatile boolean hasError;
	private volatile boolean silentCheck;
	private volatile VersionInfo info;
	private volatile boolean updateNeeded;
	/**
	 * Bound to the looper of the thread that constructs the checker, so showUI runs on that thread
	 * rather than on the worker.
	 */
	private final Handler handler = new Handler();
	private static Thread thread;
	private AppProperties appProps;
	
	public UpdateChecker(Context context, AppProperties appProps) {
		this.context = context;
		this.appProps = appProps;
	}
	
	/**
	 * Runs on the worker thread. hasError is set if the own package can't be found, the download
	 * or parse fails, or the feed has no entry for this package.
	 */
	private void checkForUpdates() {
		boolean error;
		int currentVersion = 0;
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			currentVersion = info.versionCode;
			error = false;
		} catch (PackageManager.NameNotFoundException e) {
			error = true;
		}
		
		List<VersionInfo> versions = new ArrayList<VersionInfo>();
		if (!error) {
			error = (retrieveVersionInformation(currentVersion, versions)==false);
		}
		
		VersionInfo info = null;
		// If the feed lists this package more than once, the last entry wins.
		for (VersionInfo i : versions) {
			if (i.packageName.equals(context.getPackageName())) {
				info = i;
			}
		}
		
		
		boolean updateNeeded = false;
		
		if (info!=null) {
			// Silent checks compare against currentVersion, manual ones against
			// prefCurrentVersion. Example: with installed 6, currentVersion 6 and
			// prefCurrentVersion 7, a silent check finds no update but a manual check offers one.
			updateNeeded = (currentVersion<(this.silentCheck ? info.currentVersion : info.prefCurrentVersion));
		} else {
			error = true;
		}
		
		
		// All results are written before the post, so the posted showUI sees this run's values.
		this.hasError = error;
		this.info = info;
		this.updateNeeded = updateNeeded;
		handler.post(new Runnable() {
			@Override
			public void run() {
				showUI();
			}
		});
	}

	/**
	 * Returns false on any exception, after printing it; versions is only filled once the whole
	 * document has parsed.
	 */
	private boolean retrieveVersionInformation(int currentVersion, List<VersionInfo> versions) throws FactoryConfigurationError {
		boolean ok;
		try {
    	    SAXParserFactory spf = SAXParserFactory.newInstance();
    	    spf.setNamespaceAware(true);
    	    SAXParser sp = spf.newSAXParser();
    	    XMLReader xr = sp.getXMLReader();
    	    // Never resolve external entities from the downloaded document.
    	    xr.setEntityResolver(new EntityResolver() {
    	        @Override
    	        public InputSource resolveEntity(String publicId, String systemId) throws SAXException, IOException {
    	            return new InputSource(new StringReader(""));
    	        }
    	    });
    	    VersionInfoHandler versionInfoHandler = new VersionInfoHandler();
    	    xr.setContentHandler(versionInfoHandler);
    	    
    	    // Comma-separated last name segments of installed packages containing
    	    // "swisscodemonkeys", e.g. "com.appspot.swisscodemonkeys.pickup" contributes "pickup".
    	    StringBuilder installedApps = new StringBuilder();
    	    List<PackageInfo> installedPackages = context.getPackageManager().getInstalledPackages(0);
            for (PackageInfo info : installedPackages) {
            	if (info.packageName.contains("swisscodemonkeys")) {
            		if (installedApps.length()>0) {
            			installedApps.append(",");
            		}
                    int index = info.packageName.lastIndexOf('.');
            		installedApps.append(info.packageName.substring(index+1));
            	}
            }
            
            String extraInfo = "";
            if (appProps.getExtraInfo()!=null) {
                extraInfo = appProps.getExtraInfo();
            }

            // The last segment of the own package names the feed file, e.g. "pickup" requests
            // UPDATE_HOST + "pickup.xml".
            String packageName = context.getPackageName().substring(context.getPackageName().lastIndexOf('.')+1);
    	    
            String language = context.getResources().getConfiguration().locale.getLanguage();
    	    // The k parameter is appProps' current time divided by 1000 and truncated to int.
    	    URL url = new URL(String.format("%s%s.xml?silent=%d&ver=%d&scmid=%s&inst=%d&scmapps=%s&sys=%s&extrainfo=%s&lang=%s&k=%d", UPDATE_HOST, packageName, silentCheck ? 1 : 0, currentVersion, appProps.idAsString(), appProps.getInstalledSince(), installedApps.toString(), appProps.getSystemVersion(), extraInfo, language, (int)(appProps.getCurrentTime()/1000)));
    
    	    URLConnection conn = url.openConnection();
    	    InputStream in = conn.getInputStream();
    	    try {
    	        xr.parse(new InputSource(in));
    	    } finally {
    	        in.close();
    	    }
    	    // Every parsed entry is kept, including those for other packages, not only this app's.
    	    versions.addAll(versionInfoHandler.getParsedData());
    	    
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            // Caches the whole list with Java serialization, Base64-encoded under "apps"; only the
            // fields VersionInfo.writeExternal writes are stored.
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(versions);
            oos.close();
            bos.close();
            editor.putString("apps", Base64.encode(bos.toByteArray()));
            editor.commit();
    	    
            ok = true;
    	} catch (RuntimeException e) {
		    e.printStackTrace();
    	    ok = false;
		    
	    } catch (Exception e) {
		    e.printStackTrace();
    	    ok = false;
	    }
		return ok;
	}

    /**
     * Clears versions, then refills it from the "apps" cache; on any exception it is printed and
     * versions stays empty. Restored entries carry only name, otherAppText and updateUrl.
     */
    public static void retrieveFromPrefs(SharedPreferences prefs, List<VersionInfo> versions) {
        versions.clear();
        try {
            ByteArrayInputStream bis = new ByteArrayInputStream(Base64.decode(prefs.getString("apps", "")));
            ObjectInputStream ois = new ObjectInputStream(bis);
            @SuppressWarnings("unchecked")
            List<VersionInfo> list = (List<VersionInfo>) ois.readObject();
            versions.addAll(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
	
	/**
	 * Stores the time of this attempt as the last success or the last failure, which gates the
	 * next silent check.
	 */
	private void showUI() {
        final SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, 0);
        
		SharedPreferences.Editor editor = settings.edit();
		if (hasError) {
			editor.putLong(LAST_FAILED_PREF, new Date().getTime());
		} else {
			editor.putLong(LAST_UPDATE_PREF, new Date().getTime());
		}
		editor.commit();
		
		// Silent failures stay quiet; manual ones get a toast.
		if (hasError) {
			if (!silentCheck) {
				Toast.makeText(context, "Error while checking for update. Please try again later.", Toast.LENGTH_SHORT).show();
			}
    		busyChecking = false;
		} else {
	        // A silent check with no update shows nothing at all.
	        if (!updateNeeded && !silentCheck) {
	        	String msg;
	        	if (info.noUpdateText.length()>0) {
	        		msg = info.noUpdateText;
	        	} else {
	        		msg = "This version is up to date!";
	        	}
	        	// An empty noUpdateLink gives a plain Ok dialog; otherwise Continue opens the link
	        	// through an ACTION_VIEW intent.
	        	if (info.noUpdateLink.length()==0) {
	        		new AlertDialog.Builder(context).setMessage(msg).setPositiveButton("Ok", null).create().show();
	        	} else {
    	    		final String gotoUrl = info.noUpdateLink;
    	    		DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
    		            public void onClick(DialogInterface dialog, int which) {
    	    	            Intent intent = new Intent(Intent.ACTION_VIEW);
    	    	            intent.setData(Uri.parse(gotoUrl));
    	    	            context.startActivity(intent);
    					}
    	    		};
                    new AlertDialog.Builder(context).setMessage(msg).setPositiveButton("Continue", click).setNegativeButton("Later", null).create().show();
	        	}
	        } else if(updateNeeded) {
	    		final String gotoUrl = info.updateUrl;
	    		DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
		            public void onClick(DialogInterface dialog, int which) {
	    	            Intent intent = new Intent(Intent.ACTION_VIEW);
	    	            intent.setData(Uri.parse(gotoUrl));
	    	            context.startActivity(intent);
					}
	    		};
	            new AlertDialog.Builder(context).setMessage(info.text).setTitle("New version available").setPositiveButton("Update", click).setNegativeButton("Cancel", null).create().show();
	        }
    		busyChecking = false;
		}
	}

	/**
	 * Manual checks (silentCheck false) always start; silent ones start only when more than 24
	 * hours (86,400,000 ms) have passed since the last success and more than one hour since the
	 * last failure. With no stored times both default to 0, so the first silent check runs.
	 */
	public synchronized void checkForUpdate(boolean silentCheck) {
		// Don't do anything if we're still waiting for a previous request.
		if (thread!=null && thread.isAlive()) {
			return;
		}
		
		// The worker thread ends before its posted showUI runs, so this flag also covers that gap.
		if (busyChecking) {
			return;
		}
		
        final SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, 0);
        
        long lastUpdate = settings.getLong(LAST_UPDATE_PREF, 0);
        long lastFailedUpdate = settings.getLong(LAST_FAILED_PREF, 0);
        
		long currentTime = new Date().getTime();
		if (!silentCheck || (currentTime>lastUpdate+UPDATE_HOURS*1000*60*60 && currentTime>lastFailedUpdate+1000*60*60)) {
    		busyChecking = true;
    		// Kept on the instance so the worker and showUI know which kind of check was started.
    		this.silentCheck = silentCheck;
    		if (!silentCheck) {
    			Toast.makeText(context, "Checking for update", Toast.LENGTH_SHORT).show();
    		}
    		Runnable check = new Runnable() {
				@Override
				public void run() {
					checkForUpdates();
				}
			};
			thread = new Thread(check);
			thread.start();
		}

	}
	
	/**
	 * One feed entry. Its Externalizable form holds only name, otherAppText and updateUrl;
	 * readExternal must read them in the same order writeExternal writes them.
	 */
	public static class VersionInfo implements Externalizable {
		String packageName;
		int currentVersion;
		int prefCurrentVersion;
		String text;
		String updateUrl;
		String noUpdateText;
		String noUpdateLink;
		String otherAppText;
		String name;
        @Override
        public void readExternal(ObjectInput input) throws IOException,
                ClassNotFoundException {
            name = (String) input.readObject();
            otherAppText = (String) input.readObject();
            updateUrl = (String) input.readObject();
        }
        @Override
        public void writeExternal(ObjectOutput output) throws IOException {
            output.writeObject(name);
            output.writeObject(otherAppText);
            output.writeObject(updateUrl);
        }
	}
	
	/**
	 * Collects one VersionInfo per info element; getParsedData returns its live list.
	 */
	private static class VersionInfoHandler extends DefaultHandler {
		ArrayList<VersionInfo> versions = new ArrayList<VersionInfo>();
		public List<VersionInfo> getParsedData() {
			return versions;
		}
		
		@Override
		public void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException {
			if (localName.equals("info")) {
				String packageName = atts.getValue("package");
				VersionInfo info = new VersionInfo();
				info.packageName = packageName;
				info.currentVersion = Integer.parseInt(atts.getValue("currentVersion"));
				info.prefCurrentVersion = Integer.parseInt(atts.getValue("prefCurrentVersion"));
				info.text = atts.getValue("text");
				info.updateUrl = atts.getValue("update");
				info.noUpdateText = atts.getValue("noUpdateText");
				info.noUpdateLink = atts.getValue("noUpdateLink");
				info.otherAppText = atts.getValue("otherAppText");
				info.name = atts.getValue("name");
				
				this.versions.add(info);
			}
		}
	}
}
