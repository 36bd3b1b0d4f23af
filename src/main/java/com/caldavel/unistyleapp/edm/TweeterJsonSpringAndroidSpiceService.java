/*
 * Configures the RoboSpice service that runs Spring RestTemplate requests. createCacheManager
 * registers file-based persisters for strings and input streams, both saving asynchronously.
 * createRestTemplate asks for gzip responses and sets 45-second connect and read timeouts.
 * getThreadCount limits how many requests run at once.
 */
package com.caldavel.unistyleapp.edm;

import android.app.Application;

import com.octo.android.robospice.SpringAndroidSpiceService;
import com.octo.android.robospice.persistence.CacheManager;
import com.octo.android.robospice.persistence.binary.InFileInputStreamObjectPersister;
import com.octo.android.robospice.persistence.exception.CacheCreationException;
import com.octo.android.robospice.persistence.string.InFileStringObjectPersister;

import java.io.IOException;
import java.net.URI;

import org.springframework.http.ContentCodingType;
import org.springframework.http.HttpMethod;
import org.springframework.http.client.ClientHttpRequest;
import org.springframework.http.client.ClientHttpRequestFactory;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.http.client.SimpleClientHttpRequestFactory;
import org.springframework.web.client.RestTemplate;

public class TweeterJsonSpringAndroidSpiceService extends SpringAndroidSpiceService {
    private static final int WEBSERVICES_TIMEOUT = 45 * 1000;// 毫秒

    @Override
    public CacheManager createCacheManager(Application application) {
        CacheManager cacheManager = new CacheManager();
        try {
            InFileStringObjectPersister inFileStringObjectPersister = new InFileStringObjectPersister(application);
            // Stays null if its constructor fails, and the string persister is still registered in
            // that case.
            InFileInputStreamObjectPersister inFileInputStreamObjectPersister = null;
            try {
                inFileInputStreamObjectPersister = new InFileInputStreamObjectPersister(application);
            } catch (CacheCreationException e) {
                e.printStackTrace();
            }
            inFileStringObjectPersister.setAsyncSaveEnabled(true);

            if (inFileInputStreamObjectPersister != null) {
                inFileInputStreamObjectPersister.setAsyncSaveEnabled(true);
            }
            cacheManager.addPersister(inFileStringObjectPersister);
            cacheManager.addPersister(inFileInputStreamObjectPersister);
        } catch (CacheCreationException e) {
        }

        // If the string persister cannot be created, the exception is swallowed and an empty
        // CacheManager is returned.
        return cacheManager;
    }

    @Override
    public RestTemplate createRestTemplate() {
        RestTemplate restTemplate = new RestTemplate() {
            @Override
            protected ClientHttpRequest createRequest(URI url, HttpMethod method) throws IOException {
                // Every request the template builds passes through here, so each one carries
                // Accept-Encoding: gzip.
                ClientHttpRequest request = super.createRequest(url, method);
				/*添加Gzip包头*/
                request.getHeaders().setAcceptEncoding(ContentCodingType.GZIP);
                return request;
            }
        };
        // disable keep-alive & set time out
        System.setProperty("http.keepAlive", "false");
        ClientHttpRequestFactory factory = restTemplate.getRequestFactory();

        // Only these two factory types get the timeouts; any other factory keeps its own defaults.
        if (factory instanceof HttpComponentsClientHttpRequestFactory) {
            HttpComponentsClientHttpRequestFactory reqFactory = (HttpComponentsClientHttpRequestFactory) factory;
            reqFactory.setConnectTimeout(WEBSERVICES_TIMEOUT);
            reqFactory.setReadTimeout(WEBSERVICES_TIMEOUT);
        } else if (factory instanceof SimpleClientHttpRequestFactory) {
            SimpleClientHttpRequestFactory reqFactory = (SimpleClientHttpRequestFactory) factory;
            reqFactory.setConnectTimeout(WEBSERVICES_TIMEOUT);
            reqFactory.setReadTimeout(WEBSERVICES_TIMEOUT);
        }

        return restTemplate;
    }

    @Override
    public int getThreadCount() {
        // Up to three requests are processed at the same time; the others wait in the queue.
        return 3;
    }

}
