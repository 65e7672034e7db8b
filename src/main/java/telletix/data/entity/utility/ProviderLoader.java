/*
 * Loads and instantiates an IDataProvider by class name. loadProvider first passes a fixed API
 * jar, and the provider jar when one is named, to addURL, which appends each to the system class
 * loader through reflection. It then loads the class with a URLClassLoader over the provider jar,
 * or with this class's own loader, and calls the class's no-argument constructor. Checked failures
 * reach callers as IllegalArgumentException, and addURL failures as RuntimeException.
 */
package telletix.data.entity.utility;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;

import org.apache.commons.lang.StringUtils;

import telletix.data.query.IDataProvider;

public final class ProviderLoader {

	@SuppressWarnings("rawtypes")
	public static IDataProvider loadProvider(String providerClassName, String providerJarName) {
		ExceptionHelper.checkNotEmptyNull("providerClassName", providerClassName);
		Class providerClass;
		try {
			// add the core provider api jar to the existing system classpath so that it's loaded only by system class loader. 
			File apiFile = new File("..\\provider-api\\target\\provider-api-0.0.1-SNAPSHOT.jar").getCanonicalFile();
			// Runs on every call; addURL returns early once the URL is already present, so
			// repeated calls do not add it twice.
			addURL(apiFile.toURI().toURL());
			
			ClassLoader classLoader = null;
			// A null or empty jar name means the provider class must already be reachable from
			// this class's own loader.
			if (StringUtils.isNotEmpty(providerJarName)) {
				
				File file = new File(providerJarName).getCanonicalFile();
				addURL(file.toURI().toURL());
				// Create a class loader for the provider jar
				String filePath = "jar:file://" + providerJarName + "!/";
				URL jarUrl = new File(filePath).toURI().toURL();
				// The parent is this class's loader, so classes it can already see, including jars
				// just added to the system class path, are found there first.
				classLoader = new URLClassLoader(new URL[] { jarUrl }, ProviderLoader.class.getClassLoader());
				
			} else {
				classLoader = ProviderLoader.class.getClassLoader();
			}

			providerClass =  classLoader.loadClass(providerClassName);
			// Needs a public no-argument constructor; a class that is not an IDataProvider fails
			// the cast with ClassCastException, which is not wrapped like the checked failures
			// below.
			return (IDataProvider) providerClass.newInstance();
			
		} catch (MalformedURLException e) {
			throw new IllegalArgumentException("loadProvider failed", e);
		} catch (IOException e) {
			throw new IllegalArgumentException("loadProvider failed", e);
		} catch (ClassNotFoundException e) {
			throw new IllegalArgumentException("loadProvider failed", e);
		} catch (IllegalAccessException e) {
			throw new IllegalArgumentException("loadProvider failed", e);
		} catch (InstantiationException e) {
			throw new IllegalArgumentException("loadProvider failed", e);
		}
	}

	private static void addURL(URL jarFileUrl) {
		// Requires the system class loader to be a URLClassLoader; otherwise this cast throws
		// ClassCastException.
		URLClassLoader systemClassLoader = (URLClassLoader) ClassLoader.getSystemClassLoader();
		URL[] urls = systemClassLoader.getURLs();
		// check for the existence of the same jar url.
		for (int i = 0; i < urls.length; i++) {
			// URLs are compared as strings ignoring case, so a jar already on the path is not
			// appended again.
			if (StringUtils.equalsIgnoreCase(urls[i].toString(), jarFileUrl.toString())) {
				return;
			}
		}
		
		Class<URLClassLoader> systemClassLoaderClass = URLClassLoader.class;
		try {
			
			// addURL is protected on URLClassLoader, so it is looked up reflectively and made
			// accessible before being invoked on the system loader.
			Method method = systemClassLoaderClass.getDeclaredMethod("addURL", new Class[] { URL.class });
			method.setAccessible(true);
			method.invoke(systemClassLoader, new Object[] { jarFileUrl });
		} catch (NoSuchMethodException e) {
			throw new RuntimeException("addURL failed", e);
		} catch (InvocationTargetException e) {
			throw new RuntimeException("addURL failed", e);
		} catch (IllegalAccessException e) {
			throw new RuntimeException("addURL failed", e);
		}
	}
}
