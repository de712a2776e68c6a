/*
 * Reads provider declarations from every classpath resource with the provider file name and turns
 * each nonblank line into provider info. Each line loses anything after '#' and its surrounding
 * whitespace before parsing.
 */
package com.selmenix.aig.client.core.loader;

import com.selmenix.aig.client.core.AIGContants;
import com.selmenix.aig.client.core.bean.AIGProviderInfo;
import com.selmenix.aig.common.utils.string.StringUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

public class AIGProviderLoader {
	
	/**
	 * Each load call appends, so loading twice yields duplicate entries.
	 */
	public List<AIGProviderInfo> providers = new ArrayList<AIGProviderInfo>();
	
	public void load() throws IOException,  UnsupportedEncodingException {
		
        Enumeration<URL> urls = getClass().getClassLoader().getResources(AIGContants.PROVIDER_FILE_NAME);

        if (StringUtils.isEmpty(urls)) {
            return;
        }
        
        String line = "";
        
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            // Each resource is read with the configured charset and closed in the finally block,
            // even when a line fails to parse.
            BufferedReader reader = new BufferedReader(new InputStreamReader(url.openStream(), AIGContants.DEFAULT_CHAR_SET));
            try {
                while ((line = reader.readLine()) != null) {
                    // strip trailing comment
                    int i = line.indexOf('#');
                    if (i >= 0) {
                        line = line.substring(0, i);
                    }

                    line = line.trim();

                    if (line.length() < 1) {
                        continue;
                    }

                    providers.add(wrapperAIGProviderInfo(line));
                }
            } finally {
                reader.close();
            }
        }
	}
	
	// line format: className,version,group
	private AIGProviderInfo wrapperAIGProviderInfo(String info) {
		// split treats the separator as a regular expression; the limit of 3 leaves any further
		// separators inside group, and a line with fewer than three fields throws
		// ArrayIndexOutOfBoundsException out of load.
		String[] fields = info.split(AIGContants.PROVIDER_FILE_CONTENT_SEPARATE, 3);
		String className = fields[0];
		String version = fields[1];
		String group = fields[2];
		return new AIGProviderInfo(className, version, group);
	}

	public List<AIGProviderInfo> getProviders() {
		return providers;
	}
}
