// Replacement for the framework's guest launch configuration: the values that the guest start uses.
package com.jaldator.axs.configuration;

import com.jaldator.axs.environmentService.EnvironmentConfiguration;

import java.util.EnumSet;
import java.util.Map;

public class UBTLaunchConfiguration {
	public enum VFSHacks {
		ASSUME_NO_SYMLINKS_EXCEPT_PRERESOLVED, TREAT_LSTAT_SOCKET_AS_STATTING_WINESERVER_SOCKET
	}

	private String fsRoot;
	private String guestExecutablePath;
	private String guestExecutable;
	private String[] guestArguments;
	private String[] guestEnvironmentVariables;
	private Map<String, String> fileNameReplacements;
	private EnumSet<VFSHacks> vfsHacks;
	private String socketPathSuffix;

	public void setFsRoot(String fsRoot) {
		this.fsRoot = fsRoot;
	}

	public String getFsRoot() {
		return fsRoot;
	}

	public void setGuestExecutablePath(String guestExecutablePath) {
		this.guestExecutablePath = guestExecutablePath;
	}

	public String getGuestExecutablePath() {
		return guestExecutablePath;
	}

	public void setGuestExecutable(String guestExecutable) {
		this.guestExecutable = guestExecutable;
	}

	public String getGuestExecutable() {
		return guestExecutable;
	}

	public void setGuestArguments(String[] guestArguments) {
		this.guestArguments = guestArguments;
	}

	public String[] getGuestArguments() {
		return guestArguments;
	}

	public void setGuestEnvironmentVariables(String[] guestEnvironmentVariables) {
		this.guestEnvironmentVariables = guestEnvironmentVariables;
	}

	public String[] getGuestEnvironmentVariables() {
		return guestEnvironmentVariables;
	}

	public void setFileNameReplacements(Map<String, String> fileNameReplacements) {
		this.fileNameReplacements = fileNameReplacements;
	}

	public void setVfsHacks(EnumSet<VFSHacks> vfsHacks) {
		this.vfsHacks = vfsHacks;
	}

	public void setSocketPathSuffix(String socketPathSuffix) {
		this.socketPathSuffix = socketPathSuffix;
	}

	/**
	 * Hands the configuration to the environment, which starts the guest with it.
	 */
	public void addArgumentsToEnvironment(EnvironmentConfiguration environment) {
		environment.addComponent(this);
	}
}
