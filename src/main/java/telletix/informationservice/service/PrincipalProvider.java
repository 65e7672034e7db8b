/*
 * Returns the Spring Security Authentication from the current SecurityContext, which is itself a
 * Principal, or a shared placeholder when none is set.
 */
package telletix.informationservice.service;

import java.security.Principal;

import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;

public class PrincipalProvider implements IPrincipalProvider {

	/**
	 * Placeholder whose name is the empty string; the single instance in unknownPrincipal is
	 * handed to every caller.
	 */
	static class NoPrincipal implements Principal {
		@Override
		public String getName() {
			return "";
		}
	}
	
	static Principal unknownPrincipal = new NoPrincipal();
	
	@Override
	public Principal getPrincipal() {
		Authentication authentication = SecurityContextHolder.getContext().getAuthentication();
		if(authentication != null)
			return authentication;
		else
			return unknownPrincipal;
	}

	public Principal getUnknownPrincipal() {
		return unknownPrincipal;
	}
}
