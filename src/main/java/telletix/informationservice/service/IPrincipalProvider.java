/*
 * Supplies a java.security.Principal to callers that need one.
 */
package telletix.informationservice.service;

import java.security.Principal;

public interface IPrincipalProvider {

	Principal getPrincipal();

}
