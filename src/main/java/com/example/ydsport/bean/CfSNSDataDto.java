/*
 * Bundles the comments, proofs and likes of one post into three lists. None is created here, so
 * each getter returns null until its setter runs. Getters hand back the stored list itself, so
 * edits made through them change this object.
 */
package com.example.ydsport.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 动态的评论、证明和赞
 */
public class CfSNSDataDto implements Serializable {
	private static final long serialVersionUID = 1L;

	private List<CfCommentDto> cfCommentDto;
	private List<CfProofDto> cfProofDto;
	private List<CfPriseDto> cfPriseDto;

	public List<CfCommentDto> getCfCommentDto() {
		return cfCommentDto;
	}

	public void setCfCommentDto(List<CfCommentDto> cfCommentDto) {
		this.cfCommentDto = cfCommentDto;
	}

	public List<CfProofDto> getCfProofDto() {
		return cfProofDto;
	}

	public void setCfProofDto(List<CfProofDto> cfProofDto) {
		this.cfProofDto = cfProofDto;
	}

	public List<CfPriseDto> getCfPriseDto() {
		return cfPriseDto;
	}

	public void setCfPriseDto(List<CfPriseDto> cfPriseDto) {
		this.cfPriseDto = cfPriseDto;
	}

}
